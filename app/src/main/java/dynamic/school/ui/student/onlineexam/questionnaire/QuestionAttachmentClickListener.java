package dynamic.school.ui.student.onlineexam.questionnaire;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.d5;
import com.google.android.play.core.assetpacks.v0;

import dynamic.school.utils.FileOpener;
import dynamic.school.utils.ImageViewerOptions;

import java.util.List;

/**
 * Opens an attachment path in a way chosen by type. Types 0 and 3 show it in the image viewer,
 * types 1 and 4 go through FileOpener, and every other value calls d5.g.
 */
public final class QuestionAttachmentClickListener implements View.OnClickListener {

    public final int type;
    public final QuestionFragment fragment;
    public final String path;

    /**
     * The two constructors set the same fields. Only their parameter order differs.
     */
    public QuestionAttachmentClickListener(QuestionFragment fragment, String path, int type) {
        this.type = type;
        this.fragment = fragment;
        this.path = path;
    }

    public QuestionAttachmentClickListener(String path, QuestionFragment fragment, int type) {
        this.type = type;
        this.path = path;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                List list = v0.d(new String[]{path});
                Context context = fragment.requireContext();
                ImageViewerOptions imageLoader = new ImageViewerOptions(false);
                com.stfalcon.imageviewer.viewer.builder.a_2 builderData =
                        new com.stfalcon.imageviewer.viewer.builder.a_2<>(list, imageLoader);
                builderData.a = -16777216;
                builderData.b = 0;
                com.stfalcon.imageviewer.viewer.dialog.a_2 viewerDialog =
                        new com.stfalcon.imageviewer.viewer.dialog.a_2<>(context, builderData);
                // With an empty list, only a warning is logged and no viewer appears.
                if (!list.isEmpty()) {
                    viewerDialog.c = true;
                    viewerDialog.a.show();
                } else {
                    Log.w(context.getString(com.stfalcon.imageviewer.c_2.library_name),
                            "Images list cannot be empty! Viewer ignored.");
                }
                return;
            }
            case 1: {
                FileOpener.open(fragment.requireContext(), path);
                return;
            }
            case 2: {
                d5.g(fragment.requireContext(), path, false, 2);
                return;
            }
            case 3: {
                List list = v0.d(new String[]{path});
                Context context = fragment.requireContext();
                ImageViewerOptions imageLoader = new ImageViewerOptions(false);
                com.stfalcon.imageviewer.viewer.builder.a_2 builderData =
                        new com.stfalcon.imageviewer.viewer.builder.a_2<>(list, imageLoader);
                builderData.a = -16777216;
                builderData.b = 0;
                com.stfalcon.imageviewer.viewer.dialog.a_2 viewerDialog =
                        new com.stfalcon.imageviewer.viewer.dialog.a_2<>(context, builderData);
                if (!list.isEmpty()) {
                    viewerDialog.c = true;
                    viewerDialog.a.show();
                } else {
                    Log.w(context.getString(com.stfalcon.imageviewer.c_2.library_name),
                            "Images list cannot be empty! Viewer ignored.");
                }
                return;
            }
            case 4: {
                FileOpener.open(fragment.requireContext(), path);
                return;
            }
            default: {
                d5.g(fragment.requireContext(), path, false, 2);
                return;
            }
        }
    }

}

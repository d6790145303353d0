/*
 * Turns a click on a question attachment into opening its path, with the behaviour fixed when the
 * listener is built. Every branch takes its context from the fragment through requireContext,
 * which throws if the fragment is not attached at click time. Nothing is changed by a click, so
 * one listener can be clicked many times.
 */
package dynamic.school.ui.student.onlineexam.questionnaire;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.stfalcon.imageviewer.StfalconImageViewer;

import dynamic.school.utils.FileOpener;
import dynamic.school.utils.ImageViewerLoader;
import dynamic.school.utils.ServerDocumentOpener;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Opens an attachment path in a way chosen by type. Types 0 and 3 show it in the image viewer,
 * types 1 and 4 go through FileOpener, and every other value opens it as a server document.
 */
public final class QuestionAttachmentClickListener implements View.OnClickListener {

    /**
     * Negative values and values above 4 fall to the default branch, which acts the same as 2.
     */
    public final int type;
    public final OnlineExamQuestionnaireFragment fragment;
    /**
     * Passed to each opener exactly as stored, with no null or empty check here.
     */
    public final String path;

    /**
     * The two constructors set the same fields. Only their parameter order differs.
     */
    public QuestionAttachmentClickListener(OnlineExamQuestionnaireFragment fragment, String path, int type) {
        this.type = type;
        this.fragment = fragment;
        this.path = path;
    }

    public QuestionAttachmentClickListener(String path, OnlineExamQuestionnaireFragment fragment, int type) {
        this.type = type;
        this.path = path;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The list holds exactly one entry, the path itself, so the viewer opens at index
                // 0 with nothing to swipe to.
                List list = CollectionsKt.arrayListOf(new String[]{path});
                Context context = fragment.requireContext();
                ImageViewerLoader imageLoader = new ImageViewerLoader(false);
                StfalconImageViewer.Builder builderData =
                        new StfalconImageViewer.Builder<>(context, list, imageLoader);
                builderData.withBackgroundColor(Color.BLACK);
                // Start position 0 is the only valid index for a one-entry list.
                builderData.withStartPosition(0);
                // With an empty list, only a warning is logged and no viewer appears.
                if (!list.isEmpty()) {
                    builderData.show();
                } else {
                    Log.w("StfalconImageViewer",
                            "Images list cannot be empty! Viewer ignored.");
                }
                return;
            }
            case 1: {
                FileOpener.openFile(fragment.requireContext(), path);
                return;
            }
            case 2: {
                ServerDocumentOpener.open(fragment.requireContext(), path, false);
                return;
            }
            case 3: {
                // Same steps as case 0, so a change to how images open must be made in both
                // branches.
                List list = CollectionsKt.arrayListOf(new String[]{path});
                Context context = fragment.requireContext();
                ImageViewerLoader imageLoader = new ImageViewerLoader(false);
                StfalconImageViewer.Builder builderData =
                        new StfalconImageViewer.Builder<>(context, list, imageLoader);
                builderData.withBackgroundColor(Color.BLACK);
                builderData.withStartPosition(0);
                if (!list.isEmpty()) {
                    builderData.show();
                } else {
                    Log.w("StfalconImageViewer",
                            "Images list cannot be empty! Viewer ignored.");
                }
                return;
            }
            case 4: {
                // Same call as case 1, so types 1 and 4 behave alike.
                FileOpener.openFile(fragment.requireContext(), path);
                return;
            }
            default: {
                // Same call as case 2, so an unknown type is treated as a server document rather
                // than ignored.
                ServerDocumentOpener.open(fragment.requireContext(), path, false);
                return;
            }
        }
    }

}

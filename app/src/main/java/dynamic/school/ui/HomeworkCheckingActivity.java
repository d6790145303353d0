/*
 * Shows the homework checking layout and has Glide download a fixed remote image, decoded as a
 * bitmap, into a custom target. When the bitmap arrives, it is logged and wrapped in a drawable
 * built from the activity's resources.
 */
package dynamic.school.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import dynamic.school.base.BaseActivity;
import dynamic.school.re.zisHetPip2.R;

public final class HomeworkCheckingActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_homework_checking);

    RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this)
        .asBitmap()
        .load(
            "https://i.stack.imgur.com/EI27e.jpg"
        );

    // A CustomTarget receives the decoded bitmap itself rather than putting it into a view.
    bitmapRequestBuilder.into(new CustomTarget<Bitmap>() {
      // Nothing outside the ready callback keeps the bitmap, so there is nothing to release when
      // Glide clears it.
      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {

      }

      @Override
      public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

        timber.log.Timber.Forest.d("another side is in bitmap " + bitmap);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
      }
    });
  }
}

package cn.torretia.newmymvpkotlin.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable span drawn in the given colour without an underline; a click opens the url in a
 * browser. The TextView needs LinkMovementMethod for the click to arrive.
 */
public class ClickText extends ClickableSpan {
    private Context mContext;
    private String mUrl;
    private int mColor;

    /**
     * text is the linked words; the caller sets the span over them, so it is not stored.
     */
    public ClickText(Context context, String url, String text, int color) {
        this.mContext = context;
        this.mUrl = url;
        this.mColor = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
        // A plain Context needs a new task to start an activity.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}

// Stand-in for RichText (com.zzhoujay.richtext): written from this app's calls.
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/** Renders an HTML fragment into a TextView (links tappable). */
public class RichText {
    private final String mSource;

    private RichText(String source) {
        mSource = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(mSource));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

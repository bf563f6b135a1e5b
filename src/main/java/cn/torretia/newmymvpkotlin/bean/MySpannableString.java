package cn.torretia.newmymvpkotlin.bean;

import android.text.SpannableString;

import java.io.Serializable;

/**
 * Lets a SpannableString be passed where a Serializable is expected.
 */
public class MySpannableString extends SpannableString implements Serializable {


    public MySpannableString(CharSequence source) {
        super(source);
    }
}

package cn.torretia.newmymvpkotlin.bean;

import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Lets a SpannableString be passed where a Serializable is expected. SpannableString itself is not
 * Serializable, so the text and its parcelable spans are written as Parcel bytes and rebuilt on
 * reading.
 */
public class MySpannableString extends SpannableString implements Serializable {


    public MySpannableString(CharSequence source) {
        super(source);
    }

    private Object writeReplace() {
        Parcel parcel = Parcel.obtain();
        TextUtils.writeToParcel(this, parcel, 0);
        Bytes bytes = new Bytes(parcel.marshall());
        parcel.recycle();
        return bytes;
    }

    private static class Bytes implements Serializable {
        private final byte[] data;

        Bytes(byte[] data) {
            this.data = data;
        }

        private Object readResolve() {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            MySpannableString text = new MySpannableString(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return text;
        }
    }
}

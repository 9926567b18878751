/*
 * Static helpers that mostly build strings by concatenation or with a StringBuilder sized by a
 * capacity the caller gives. A few first run d_2 calls and then act: one returns a new
 * RemoteException, two put a pair into a LinkedHashMap, and one reads a strong binder from a
 * Parcel and recycles it. No method keeps state between calls.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.b.l.d_2;
import c.d.b.a.e.a.aj1;
import c.d.b.a.e.a.p52;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static int lengthPlus(String text, int extra) {
        // String.valueOf turns a null text into "null", which counts as 4 characters; for example,
        // ("abc", 2) gives 3 + 2 = 5.
        return String.valueOf(text).length() + extra;
    }

    public static RemoteException newRemoteException(String message, Throwable e) {
        // The message and cause go only to d_2.H1; the returned RemoteException carries neither of
        // them.
        d_2.H1(message, e);
        return new RemoteException();
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns everything in the builder, including any text it held before the position
     * description and suffix were added.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * capacity is only the starting size, so longer results still grow the builder.
     */
    public static StringBuilder newBuilderFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    public static void putTypedPairs(aj1 checkedKey, String keyMessage, p52 checkedValue, String valueMessage,
                                     LinkedHashMap map, aj1 key, p52 value) {
        // Both d_2.q0 calls run before the put, so if either throws, the map is left unchanged.
        // The checked arguments are separate from the key and value that are stored.
        d_2.q0(checkedKey, keyMessage);
        d_2.q0(checkedValue, valueMessage);
        map.put(key, value);
    }

    public static void putMixedPair(String checkedKey, String keyMessage, p52 checkedValue, String valueMessage,
                                    LinkedHashMap map, String key, p52 value) {
        // Same order as putTypedPairs, but the stored key is a String.
        d_2.q0(checkedKey, keyMessage);
        d_2.q0(checkedValue, valueMessage);
        map.put(key, value);
    }

    public static c.d.b.a.c.a_2 readInterface(Parcel parcel) {
        // The binder is read before recycle, because a parcel returned to the pool must not be
        // read again; the caller must not use the parcel after this call.
        c.d.b.a.c.a_2 result = c.d.b.a.c.a_2.a_3.U0(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static String concatWithNumber(int capacity, String text, int number) {
        // For example, (16, "id=", 7) gives "id=7".
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String concatWithNumbers(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString();
    }

    public static String joinTwo(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String joinThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Appends the view's label: the view itself, then its adapter, layout manager and context.
     */
    public static String appendViewInfo(RecyclerView view, StringBuilder builder) {
        // An adapter or layout manager that is null is written as "null". The output begins with a
        // space, and the builder's earlier text is kept.
        builder.append(" ").append(view).append(", adapter:").append(view.getAdapter())
                .append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return builder.toString();
    }

    public static String concatUri(String text, Uri uri) {
        // A null uri is written as "null".
        return text + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}

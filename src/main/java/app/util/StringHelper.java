/*
 * Stateless static helpers for building strings, comparing text with resource labels, wrapping
 * remote failures and reading a binder interface from a Parcel. Several of them only wrap
 * StringBuilder chains with a capacity hint.
 */
package app.util;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.b.l.d_2;
import c.e.b.a.e.a.p02;

import com.apps.permission.manager.Perticular_permission_App_Activity;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * String.valueOf turns null into the text "null", so a null str counts as 4 plus i instead of
     * throwing.
     */
    public static int lengthWithOffset(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    /**
     * Passes error and e to d_2.E1, then returns a new RemoteException with no message or cause
     * rather than throwing it, so the caller has to throw it.
     */
    public static RemoteException logAndCreateRemoteException(String error, Throwable e) {
        d_2.E1(error, e);
        return new RemoteException();
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Passes the two argument pairs to d_2.s0 before storing childNode under nodeName. A duplicate
     * nodeName overwrites the earlier value but keeps that entry's original insertion position.
     */
    public static void putCheckedEntry(String parentKey, String childKey, p02 parentNode, String childContext, LinkedHashMap map, String nodeName, p02 childNode) {
        d_2.s0(parentKey, childKey);
        d_2.s0(parentNode, childContext);
        map.put(nodeName, childNode);
    }

    /**
     * labelStr must not be null because the method is called on it; a null resource string only
     * gives false.
     */
    public static boolean resourceEqualsIgnoreCase(Context context, int resId, String labelStr) {
        return labelStr.equalsIgnoreCase(context.getResources().getString(resId));
    }

    public static boolean activityResourceEqualsIgnoreCase(Perticular_permission_App_Activity activity, int resId, String labelStr) {
        return labelStr.equalsIgnoreCase(activity.getResources().getString(resId));
    }

    /**
     * The parcel is recycled after it is read, so the caller must not use it afterwards.
     */
    public static c.e.b.a.c.a readInterface(Parcel parcel) {
        c.e.b.a.c.a asInterface = c.e.b.a.c.a.a_2.J0(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * The capacity is only a hint and the builder grows as needed; for example, (4, "id=", 42)
     * gives "id=42".
     */
    public static String concatWithInt(int initialCapacity, String message, int intValue) {
        return new StringBuilder(initialCapacity).append(message).append(intValue).toString();
    }

    /**
     * The parts are appended in argument order; for example, ("a", 1, "b", 2) gives "a1b2".
     */
    public static String concatMixed(int initialCapacity, String part1, int part2, String part3, int part4) {
        return new StringBuilder(initialCapacity).append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String concatThree(int initialCapacity, String part1, String part2, String part3) {
        return new StringBuilder(initialCapacity).append(part1).append(part2).append(part3).toString();
    }

    /**
     * This appends to the caller's builder and returns everything it holds, including any text
     * that was there before.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    /**
     * A null operand becomes "null"; for example, concatStrings(null, "x") gives "nullx".
     */
    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * The parser's position text comes first and message second, and the caller's builder keeps
     * both appended.
     */
    public static String appendPositionDescription(XmlPullParser xpp, StringBuilder builder, String message) {
        builder.append(xpp.getPositionDescription());
        builder.append(message);
        return builder.toString();
    }

    /**
     * Unlike the concat helpers, this returns the builder itself, so callers can keep appending.
     */
    public static StringBuilder buildStringBuilder(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }
}

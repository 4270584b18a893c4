// Stands in for the PDF SDK's native engine: an SDF object, handed on to Apache PDFBox's COS objects.
package com.soldebex.sdf;

import com.soldebex.common.PDFNetException;

import com.soldebex.common.Engine;
import java.io.IOException;
import java.util.Map;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSString;

public class Obj {
    /** The engine handle of the COS object. */
    public final long a;
    /** What keeps the object alive (its document), as the native layer's owner reference. */
    public final Object b;

    public Obj(long handle, Object owner) {
        a = handle;
        b = owner;
    }

    public static Obj a(long handle, Object owner) {
        return handle == 0L ? null : new Obj(handle, owner);
    }

    public static Obj of(COSBase base, Object owner) {
        return a(Engine.put(base), owner);
    }

    public COSBase cos() {
        COSBase base = Engine.get(a);
        return base instanceof COSObject ? ((COSObject) base).getObject() : base;
    }

    private COSDictionary dict() {
        COSBase base = cos();
        if (base instanceof COSDictionary) {
            return (COSDictionary) base;
        }
        throw new IllegalStateException("not a dictionary");
    }

    public static boolean IsIndirect(long handle) {
        COSBase base = Engine.get(handle);
        return base instanceof COSObject || base != null && base.getKey() != null;
    }

    public static byte[] GetBuffer(long handle) {
        COSBase base = Engine.get(handle);
        return base instanceof COSString ? ((COSString) base).getBytes() : new byte[0];
    }

    public static void PutString(long handle, String key, byte[] value) {
        ((COSDictionary) Engine.get(handle)).setItem(key, new COSString(value));
    }

    /** The number of elements of an array or entries of a dictionary. */
    public long B() {
        COSBase base = cos();
        return base instanceof COSArray ? ((COSArray) base).size() : base instanceof COSDictionary ? ((COSDictionary) base).size() : 0;
    }

    /** The array element at index. */
    public Obj f(int index) {
        return of(((COSArray) cos()).get(index), b);
    }

    /** Whether the object is a dictionary. */
    public boolean m() {
        return cos() instanceof COSDictionary;
    }

    /** Whether the object is a number. */
    public boolean o() {
        return cos() instanceof COSNumber;
    }

    /** The number's value. */
    public double j() {
        return getNumber();
    }

    /** An iterator over a dictionary's entries. */
    public DictIterator g() {
        return getDictIterator();
    }

    public boolean l() {
        return cos() instanceof COSArray;
    }

    public boolean p() {
        return cos() instanceof COSString;
    }

    /** The value under key in a dictionary, or null. */
    public Obj c(String key) {
        COSBase base = cos();
        return base instanceof COSDictionary ? of(((COSDictionary) base).getDictionaryObject(key), b) : null;
    }

    /** Removes key from a dictionary. */
    public void b(String key) throws PDFNetException {
        try {
            dict().removeItem(COSName.getPDFName(key));
        } catch (RuntimeException e) {
            throw Engine.error("Erase", e);
        }
    }

    /** A string as text. */
    public String e() {
        return ((COSString) cos()).getString();
    }

    public String getAsString() {
        COSBase base = cos();
        return base instanceof COSString ? ((COSString) base).getString() : base instanceof COSName ? ((COSName) base).getName() : String.valueOf(base);
    }

    /** A name object's name. */
    public String getName() {
        return ((COSName) cos()).getName();
    }

    public double getNumber() {
        return ((COSNumber) cos()).floatValue();
    }

    public DictIterator getDictIterator() {
        return new DictIterator(dict().entrySet().iterator(), b);
    }

    public Obj putDict(String key) {
        COSDictionary child = new COSDictionary();
        dict().setItem(key, child);
        return of(child, b);
    }

    public Obj putNumber(String key, double value) {
        COSBase number = value == Math.rint(value) ? COSInteger.get((long) value) : new COSFloat((float) value);
        dict().setItem(key, number);
        return of(number, b);
    }

    public Obj putString(String key, String value) {
        COSString string = new COSString(value);
        dict().setItem(key, string);
        return of(string, b);
    }

    public Obj putName(String key, String value) throws IOException {
        dict().setName(key, value);
        return c(key);
    }

    static Map.Entry<COSName, COSBase> entry(Object e) {
        @SuppressWarnings("unchecked")
        Map.Entry<COSName, COSBase> entry = (Map.Entry<COSName, COSBase>) e;
        return entry;
    }
}

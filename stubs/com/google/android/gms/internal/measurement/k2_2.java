package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's event parameter proto builder: a name and a value. */
public class k2_2 {
    public String name;
    public Object value;

    public void i(String name) {
        this.name = name;
    }
}

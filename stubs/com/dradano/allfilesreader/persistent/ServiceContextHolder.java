package com.dradano.allfilesreader.persistent;

import android.content.Context;

/** Stand-in for Firebase measurement's holder of its job service's context. */
public class ServiceContextHolder {
    public Context context;
}

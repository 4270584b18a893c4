package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement scripts' control-flow value (return, break): a statement list stops at it. */
public class f_2 implements n_2 {
}

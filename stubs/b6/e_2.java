package b6;

import i4.n_2;

/** Stand-in for Google Play services' Tasks: j is forResult. */
public final class e_2 {
    public static n_2 j(Object result) {
        n_2 task = new n_2();
        task.setResult(result);
        return task;
    }
}

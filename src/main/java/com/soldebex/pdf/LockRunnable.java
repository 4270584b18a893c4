package com.soldebex.pdf;

/** Work run while the view holds the document lock. */
public interface LockRunnable {
    void run() throws Exception;
}

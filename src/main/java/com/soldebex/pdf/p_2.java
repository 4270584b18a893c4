package com.soldebex.pdf;

/** Something told of a document's load events (see viewer.DocumentLoadCallback). */
public interface p_2 {
}

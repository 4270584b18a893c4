package com.soldebex.pdf;

/** Receives a document's JavaScript events from the engine. */
public interface JavaScriptEventProc {
}

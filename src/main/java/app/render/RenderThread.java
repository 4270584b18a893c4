package app.render;

import com.google.gson.internal.LinkedTreeMap;

import a7.n_2;

/** Gson's object constructor for a map with String keys or no type arguments (kind 15): a LinkedTreeMap. */
public final class RenderThread implements n_2 {
    public final Object owner;
    public final int kind;

    public RenderThread(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object n() {
        return new LinkedTreeMap();
    }
}

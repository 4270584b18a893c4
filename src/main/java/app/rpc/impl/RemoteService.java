package app.rpc.impl;

/**
 * A remote interface reached through a binder: BinderProxy is its caller side, BinderStub its
 * service side.
 */
public interface RemoteService {
}

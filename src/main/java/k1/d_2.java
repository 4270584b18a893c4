package k1;

/**
 * Room's entity adapters (EntityInsertionAdapter, EntityDeletionOrUpdateAdapter) under their short
 * name: v writes each entity of an array, w one entity.
 */
public interface d_2 {
    void v(Object[] entities);

    void w(Object entity);
}

package request;

/** Options of an HTTP request for a document (an SDF dictionary, obj). */
public class RequestOptions {
    public final Object obj;

    public RequestOptions(Object obj) {
        this.obj = obj;
    }
}

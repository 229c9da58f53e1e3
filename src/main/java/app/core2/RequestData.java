package app.core2;

/** A built ad loader component: the pipeline that resolves its ad request. */
public interface RequestData {
    AdLoadPipeline get();
}

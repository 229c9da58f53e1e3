package app.core2;

/** Makes data sources for a media source's loads. */
public interface DataSourceFactory {
    DataSource createDataSource();
}

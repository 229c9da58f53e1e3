package app.model;

/** The static data of a session: what the app is, which OS runs it, on what device. */
public abstract class TripleBase {
    public abstract BookBase getFirst();

    public abstract OsBase getSecond();

    public abstract DeviceBase getThird();

    /** The app's identity: id, version code and name, install id, delivery and platform. */
    public abstract static class BookBase {
        public abstract String getTitle();

        public abstract String getAuthor();

        public abstract String getPublisher();

        public abstract String getLanguage();

        public abstract int getPages();

        public abstract catalog.Category getCategory();
    }

    /** The OS release, its code name and whether it is a preview build. */
    public abstract static class OsBase {
        public abstract String getRelease();

        public abstract String getCodename();

        public abstract boolean isPreview();
    }

    /** The device: API level, model, density, memory, root state, colour depth, maker and product. */
    public abstract static class DeviceBase {
        public abstract int getApiLevel();

        public abstract String getModel();

        public abstract int getScreenDensity();

        public abstract long getTotalMemory();

        public abstract long getFreeMemory();

        public abstract boolean isRooted();

        public abstract int getColorDepth();

        public abstract String getManufacturer();

        public abstract String getProduct();
    }
}

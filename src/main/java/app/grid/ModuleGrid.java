package app.grid;

/** The modules of a 2D code symbol, row by row: 1 where a module is dark, 0 where it is light. */
public final class ModuleGrid {
    public final int width;
    public final int height;
    private final byte[][] modules;

    public ModuleGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.modules = new byte[height][width];
    }

    public byte get(int x, int y) {
        return modules[y][x];
    }

    public void set(int x, int y, boolean dark) {
        modules[y][x] = (byte) (dark ? 1 : 0);
    }
}

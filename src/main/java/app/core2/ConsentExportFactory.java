package app.core2;

public class ConsentExportFactory {
}

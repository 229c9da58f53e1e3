package app.core2;

public class DispatchTask2 {
}

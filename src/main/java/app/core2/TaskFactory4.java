package app.core2;

public abstract class TaskFactory4 implements TypedProvider {
    public abstract Task createTask(AdsContainer adsContainer, TaskRequest request);
}

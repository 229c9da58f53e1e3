package app.core2;

public interface ResultBuilder {
    Object build();

    ResultBuilder withRequest(PendingRequest request);

    ResultBuilder withResponse(Placeholder2 placeholder2);
}

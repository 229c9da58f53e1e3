/*
 * Fluent builder that takes a request and a response, then builds the result.
 */
package app.core2;

public interface ResultBuilder {
    Object build();

    ResultBuilder withRequest(TagSetter request);

    ResultBuilder withResponse(Placeholder2 placeholder2);
}

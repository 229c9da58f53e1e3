// Stand-in for the AppLovin SDK class com.applovin.mediation.adapter.MaxAdapterError, which the first commit does not hold.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
}

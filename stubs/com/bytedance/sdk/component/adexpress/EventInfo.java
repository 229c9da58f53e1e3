// Stands in for the Pangle SDK's render event info (com.bytedance.sdk.component.adexpress), not in the project.
package com.bytedance.sdk.component.adexpress;

public class EventInfo {
}

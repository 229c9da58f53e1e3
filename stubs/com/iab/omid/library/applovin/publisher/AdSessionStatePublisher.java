// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.publisher.AdSessionStatePublisher, which the first commit does not hold.
package com.iab.omid.library.applovin.publisher;

public class AdSessionStatePublisher {

    private Object primaryAttachment;
    private Object secondaryAttachment;

    public Object getPrimaryAttachment() {
        return primaryAttachment;
    }

    public void setPrimaryAttachment(final Object attachment) {
        primaryAttachment = attachment;
    }

    public Object getSecondaryAttachment() {
        return secondaryAttachment;
    }

    public void setSecondaryAttachment(final Object attachment) {
        secondaryAttachment = attachment;
    }
}

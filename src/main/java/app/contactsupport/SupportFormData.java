/*
 * Immutable value holding one support request: sender name, email, subject, message text, the
 * analytics-sharing choice and attached image URIs. equals, hashCode and toString each cover all
 * six fields, so two forms are equal only when every field matches.
 */
package app.contactsupport;

import java.util.ArrayList;

public final class SupportFormData {
    public final String name;
    public final String email;
    public final String subject;
    public final String inputText;
    public final boolean shareAnalyticsData;
    /**
     * The list is stored as passed, not copied, so later changes by the caller show up here and in
     * equals and hashCode.
     */
    public final ArrayList<android.net.Uri> imageUris;

    public SupportFormData(String name, String email, String subject, String inputText, boolean shareAnalyticsData, ArrayList<android.net.Uri> imageUris) {
        this.name = name;
        this.email = email;
        this.subject = subject;
        this.inputText = inputText;
        this.shareAnalyticsData = shareAnalyticsData;
        this.imageUris = imageUris;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportFormData)) {
            return false;
        }
        SupportFormData data = (SupportFormData) other;
        // Calls equals on this object's fields, so a null name, email, subject, inputText or
        // imageUris throws NullPointerException. List equality is ordered: the same URIs in
        // another order are unequal.
        return name.equals(data.name) && email.equals(data.email) && subject.equals(data.subject) && inputText.equals(data.inputText) && shareAnalyticsData == data.shareAnalyticsData && imageUris.equals(data.imageUris);
    }

    @Override
    public final int hashCode() {
        // Same non-null precondition as equals; the hash is
        // ((((h(name)·31+h(email))·31+h(subject))·31+h(inputText))·31+b)·31+h(imageUris).
        int hash = name.hashCode();
        hash = 31 * hash + email.hashCode();
        hash = 31 * hash + subject.hashCode();
        hash = 31 * hash + inputText.hashCode();
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
        hash = 31 * hash + (shareAnalyticsData ? 1231 : 1237);
        return imageUris.hashCode() + 31 * hash;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String email = this.email;
        String subject = this.subject;
        String message = this.inputText;
        boolean share = this.shareAnalyticsData;
        ArrayList uris = this.imageUris;
        // Output reads SupportFormData(name=…, email=…, …, imageUris=[…]) with the full message
        // and email text included.
        StringBuilder sb = new StringBuilder("SupportFormData(name=");
        sb.append(name);
        sb.append(", email=");
        sb.append(email);
        sb.append(", subject=");
        sb.append(subject);
        sb.append(", inputText=");
        sb.append(message);
        sb.append(", shareAnalyticsData=");
        sb.append(share);
        sb.append(", imageUris=");
        sb.append(uris);
        sb.append(")");
        return sb.toString();
    }
}

package com.privenex.sdk;

/**
 * What the embedding app hands in: a gallery bitmap and its hyperlink handler.
 */
public class SdkInterface {

    public interface IUserHyperLink {
        void setHyperlinkInfo(String szHyperLink);
    }

    public static Object sObject;
    public IUserHyperLink mIUserHyperLink;
}

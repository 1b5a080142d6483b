/*
 * Holds one announcement from AnnList. IsRead is set locally once the server confirms a read.
 */
package com.mimevio.seller.reconstract.notification.model;

public class NotificationEntity {
    public String AnnContent;
    public String AnnId;
    public String AnnTime;
    public String Title;
    public String CateName;
    public String Url;
    public Boolean IsRead;

    public Boolean IsNew;
    public NotificationEntity(String title) {
        Title = title;
    }
}

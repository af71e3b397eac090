/*
 * Holds one action card read from JSON through Gson, whose annotations give the wire names, and
 * turns its free-text labels into typed values and links. The action label drives two parallel
 * switches: getActionLink builds a link from it and actionContent, while
 * ActionType.Companion.fromLabel maps it to an enum constant. Both match the same six exact,
 * case-sensitive labels, so a new label must be added to both. The applyTo label is mapped by
 * ViewKind.Companion.fromLabel, and identity rests on the id alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Every field has a setter and none is checked, so the derived getters handle a null or unknown
 * label without throwing: getActionLink and getAction1 return null and getApply returns HOME.
 */
public final class ActionCard implements Serializable
{
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("actionContent")
    @Expose
    private String actionContent;
    @SerializedName("activate")
    @Expose
    private Boolean activate;
    @SerializedName("applyTo")
    @Expose
    private String applyTo;
    /**
     * The Java name differs from the JSON key displayDuration, so renaming this field does not
     * change the JSON.
     */
    @SerializedName("displayDuration")
    @Expose
    private long duration;
    @SerializedName("fleetId")
    @Expose
    private String fleetId;
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("viewType")
    @Expose
    private String viewType;
    
    /**
     * Gson builds instances through this no-argument constructor, so a JSON object without
     * displayDuration keeps 7 rather than 0.
     */
    public ActionCard() {
        super();
        this.duration = 7L;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Ids are compared null-safely, so two cards whose ids are both null count as equal
        // whatever their other fields hold.
        return o instanceof ActionCard && Intrinsics.areEqual(((ActionCard)o).id, this.id);
    }
    
    public final String getAction() {
        return this.action;
    }
    
    /**
     * Computed from the stored label on each call, not cached, so it follows later setAction
     * calls.
     */
    public final ActionType getAction1() {
        return ActionType.Companion.fromLabel(this.action);
    }

    public final String getActionContent() {
        return this.actionContent;
    }

    public final String getActionLink() {
        final String action = this.action;
        if (action != null) {
            String link;
            switch (action) {
                case "Make a call": {
                    link = String.format("tel://%s", Arrays.copyOf(new Object[] { this.actionContent }, 1));
                    // String.format never returns null, so this check always passes.
                    Intrinsics.checkNotNullExpressionValue((Object)link, "format(format, *args)");
                    return link;
                }
                case "Send an email": {
                    link = String.format("mailto:%s", Arrays.copyOf(new Object[] { this.actionContent }, 1));
                    Intrinsics.checkNotNullExpressionValue((Object)link, "format(format, *args)");
                    return link;
                }
                case "Referral": {
                    link = String.format("%s://refer", Arrays.copyOf(new Object[] { "exampleapp" }, 1));
                    Intrinsics.checkNotNullExpressionValue((Object)link, "format(format, *args)");
                    return link;
                }
                case "Link to website": {
                    // This is null when no content was set, the same value an unknown action gets.
                    return this.actionContent;
                }
                case "Book late": {
                    link = String.format("%s://transport?bookingType=later", Arrays.copyOf(new Object[] { "exampleapp" }, 1));
                    Intrinsics.checkNotNullExpressionValue((Object)link, "format(format, *args)");
                    return link;
                }
                case "Book now": {
                    link = String.format("%s://transport?bookingType=now", Arrays.copyOf(new Object[] { "exampleapp" }, 1));
                    Intrinsics.checkNotNullExpressionValue((Object)link, "format(format, *args)");
                    return link;
                }
                default: {
                    break;
                }
            }
        }
        // Reached for a null action and for any label not matched above.
        return null;
    }
    
    public final Boolean getActivate() {
        return this.activate;
    }
    
    /**
     * Computed from applyTo on each call, like getAction1.
     */
    public final ViewKind getApply() {
        return ViewKind.Companion.fromLabel(this.applyTo);
    }

    public final String getApplyTo() {
        return this.applyTo;
    }
    
    public final long getDuration() {
        return this.duration;
    }
    
    public final String getFleetId() {
        return this.fleetId;
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final String getImageUrl() {
        return this.imageUrl;
    }
    
    public final String getName() {
        return this.name;
    }

    public final String getViewType() {
        return this.viewType;
    }


    @Override
    public int hashCode() {
        // Equal cards share an id, so the hash rests on the id alone, as equals does.
        return (this.id != null) ? this.id.hashCode() : 0;
    }
    
    public final void setAction(final String action) {
        this.action = action;
    }
    
    public final void setActionContent(final String actionContent) {
        this.actionContent = actionContent;
    }
    
    public final void setActivate(final Boolean activate) {
        this.activate = activate;
    }
    
    public final void setApplyTo(final String applyTo) {
        this.applyTo = applyTo;
    }
    
    public final void setDuration(final long duration) {
        this.duration = duration;
    }
    
    public final void setFleetId(final String fleetId) {
        this.fleetId = fleetId;
    }
    
    public final void setId(final String id) {
        this.id = id;
    }
    
    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    public final void setName(final String name) {
        this.name = name;
    }
    
    public final void setViewType(final String viewType) {
        this.viewType = viewType;
    }

    public enum ActionType
    {
        PHONE, 
        WEB_SITE, 
        MAIL_TO, 
        BOOK_NOW, 
        BOOK_LATE, 
        REFERRAL;

        /**
         * The static holder lets callers write ActionType.Companion.fromLabel, as getAction1 does.
         */
        public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

        public static final class Companion
        {
            public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Companion() {
            }

            /**
             * Returns the constant whose label equals s exactly. A null input, or any other text
             * such as "book now", gives null.
             */
            public final ActionType fromLabel(final String s) {
                String s2;
                ActionType actionType;
                if ((s2 = s) == null) {
                    actionType = null;
                }
                else {
                    switch (s2) {
                        case "Book late": {
                            return ActionType.BOOK_LATE;
                        }
                        case "Book now": {
                            return ActionType.BOOK_NOW;
                        }
                        case "Referral": {
                            return ActionType.REFERRAL;
                        }
                        case "Send an email": {
                            return ActionType.MAIL_TO;
                        }
                        case "Link to website": {
                            return ActionType.WEB_SITE;
                        }
                        case "Make a call": {
                            return ActionType.PHONE;
                        }
                        default: {
                            return null;
                        }
                    }
                }
                return actionType;
            }
        }
    }

    public enum ViewKind
    {
        HOME,
        OTHER;

        public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

        public static final class Companion
        {
            public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Companion() {
                super();
            }

            public final ViewKind fromLabel(final String s) {
                // The comparison is null-safe, so a null applyTo is treated like any other
                // unmatched label and gives HOME.
                return Intrinsics.areEqual((Object)s, (Object)"Other view") ? ViewKind.OTHER : ViewKind.HOME;
            }
        }
    }
}

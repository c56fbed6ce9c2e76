/*
 * Holds one product's price data as plain fields and moves it across Android Parcels. The full
 * constructor and the setters only store values; no field here is derived from another. The
 * after-coupon and tax-inclusive amounts are therefore whatever the caller supplies, and nothing
 * here checks them against coupon. The parcel constructor and writeToParcel must visit the fields
 * in the same order with the same encodings. A nested Coupon is written inline by its own
 * writeToParcel and read back through Coupon.CREATOR.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Price of an issue or subscription product as the screens show it, with the coupon applied
 * when there is one. Parcels every field in declaration order.
 */
public class Price implements Parcelable {
    private int id;
    private int publicationId;
    private int productId;
    private int productType;
    private boolean defaultProduct;
    private double regularPrice;
    private double displayPrice;
    private String priceText;
    private boolean hasVat;
    private boolean free;
    private double taxInclusiveDisplayPrice;
    private double displayPriceAfterCoupon;
    private double taxInclusiveDisplayPriceAfterCoupon;
    private String currencyCode;
    private String distributionPlatform;
    /**
     * taxRate is boxed so that it can be absent. It is the only nullable number, and it is the
     * only one parcelled behind a presence flag.
     */
    private Double taxRate;
    /**
     * null means no coupon is attached. The field is parcelled behind a presence flag, like
     * taxRate.
     */
    private Coupon coupon;
    private String sku;

    /**
     * Stores the arguments as given, with no validation. Five primitive doubles, three booleans
     * and four ints sit among these positional parameters, so the compiler will not catch two
     * same-typed arguments passed in the wrong order.
     */
    public Price(int id, int publicationId, int productId, int productType, boolean defaultProduct, double regularPrice, double displayPrice, String priceText, boolean hasVat, boolean free, double taxInclusiveDisplayPrice, double displayPriceAfterCoupon, double taxInclusiveDisplayPriceAfterCoupon, String currencyCode, String distributionPlatform, Double taxRate, Coupon coupon, String sku) {
        this.id = id;
        this.publicationId = publicationId;
        this.productId = productId;
        this.productType = productType;
        this.defaultProduct = defaultProduct;
        this.regularPrice = regularPrice;
        this.displayPrice = displayPrice;
        this.priceText = priceText;
        this.hasVat = hasVat;
        this.free = free;
        this.taxInclusiveDisplayPrice = taxInclusiveDisplayPrice;
        this.displayPriceAfterCoupon = displayPriceAfterCoupon;
        this.taxInclusiveDisplayPriceAfterCoupon = taxInclusiveDisplayPriceAfterCoupon;
        this.currencyCode = currencyCode;
        this.distributionPlatform = distributionPlatform;
        this.taxRate = taxRate;
        this.coupon = coupon;
        this.sku = sku;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one read out of place shifts every read after it.
     */
    protected Price(Parcel in) {
        id = in.readInt();
        publicationId = in.readInt();
        productId = in.readInt();
        productType = in.readInt();
        // Booleans travel as ints: any nonzero value reads as true, and the writer only ever
        // writes 1 or 0.
        defaultProduct = in.readInt() != 0;
        regularPrice = in.readDouble();
        displayPrice = in.readDouble();
        // readString gives back null where null was written, so priceText, currencyCode,
        // distributionPlatform and sku may all be null after unparcelling.
        priceText = in.readString();
        hasVat = in.readInt() != 0;
        free = in.readInt() != 0;
        taxInclusiveDisplayPrice = in.readDouble();
        displayPriceAfterCoupon = in.readDouble();
        taxInclusiveDisplayPriceAfterCoupon = in.readDouble();
        currencyCode = in.readString();
        distributionPlatform = in.readString();
        // A flag int comes first: 0 means null and no double follows, and any other value means
        // the double comes next. For example, a rate of 0.2 is written as 1 then 0.2, while null
        // is written as a single 0.
        taxRate = in.readInt() == 0 ? null : in.readDouble();
        // The coupon is read inline through its CREATOR, not through readParcelable, so no class
        // name is stored. The bytes must therefore match Coupon's own field order exactly.
        coupon = in.readInt() == 0 ? null : Coupon.CREATOR.createFromParcel(in);
        sku = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the whole contract with the parcel constructor above.
        dest.writeInt(id);
        dest.writeInt(publicationId);
        dest.writeInt(productId);
        dest.writeInt(productType);
        dest.writeInt(defaultProduct ? 1 : 0);
        dest.writeDouble(regularPrice);
        dest.writeDouble(displayPrice);
        dest.writeString(priceText);
        dest.writeInt(hasVat ? 1 : 0);
        dest.writeInt(free ? 1 : 0);
        dest.writeDouble(taxInclusiveDisplayPrice);
        dest.writeDouble(displayPriceAfterCoupon);
        dest.writeDouble(taxInclusiveDisplayPriceAfterCoupon);
        dest.writeString(currencyCode);
        dest.writeString(distributionPlatform);
        // Writing a null Double with writeDouble would fail when unboxing, so the flag records
        // absence and the value is written only when present.
        if (taxRate == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(taxRate);
        }
        if (coupon == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The coupon writes its fields directly into this same parcel, with the same flags,
            // right after the presence marker.
            coupon.writeToParcel(dest, flags);
        }
        // sku comes last, after the two optional blocks, so the reader reaches it only if it
        // consumed those blocks exactly.
        dest.writeString(sku);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcelled contents hold no file descriptors.
        return 0;
    }

    /**
     * Android locates this public static CREATOR field by name to unparcel a Price. It delegates
     * to the protected parcel constructor.
     */
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            // Returns an array of nulls for the Parcel machinery to fill.
            return new Price[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public boolean getDefaultProduct() {
        return defaultProduct;
    }

    public void setDefaultProduct(boolean defaultProduct) {
        this.defaultProduct = defaultProduct;
    }

    public double getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(double regularPrice) {
        this.regularPrice = regularPrice;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public boolean getHasVat() {
        return hasVat;
    }

    public void setHasVat(boolean hasVat) {
        this.hasVat = hasVat;
    }

    /**
     * free is stored independently of the amounts; nothing here requires displayPrice to be zero
     * when it is true.
     */
    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public double getTaxInclusiveDisplayPrice() {
        return taxInclusiveDisplayPrice;
    }

    public void setTaxInclusiveDisplayPrice(double taxInclusiveDisplayPrice) {
        this.taxInclusiveDisplayPrice = taxInclusiveDisplayPrice;
    }

    public double getDisplayPriceAfterCoupon() {
        return displayPriceAfterCoupon;
    }

    public void setDisplayPriceAfterCoupon(double displayPriceAfterCoupon) {
        this.displayPriceAfterCoupon = displayPriceAfterCoupon;
    }

    public double getTaxInclusiveDisplayPriceAfterCoupon() {
        return taxInclusiveDisplayPriceAfterCoupon;
    }

    public void setTaxInclusiveDisplayPriceAfterCoupon(double taxInclusiveDisplayPriceAfterCoupon) {
        this.taxInclusiveDisplayPriceAfterCoupon = taxInclusiveDisplayPriceAfterCoupon;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDistributionPlatform() {
        return distributionPlatform;
    }

    public void setDistributionPlatform(String distributionPlatform) {
        this.distributionPlatform = distributionPlatform;
    }

    /**
     * May return null when no rate was supplied, so Java callers must not unbox it blindly.
     */
    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Returns null when the price carries no coupon.
     */
    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Coupon details parcelled as eight fixed slots with no presence flags, so every coupon always
     * occupies all of them. Price writes a Coupon inline inside its own parcel.
     */
    public static class Coupon implements Parcelable {
        private int id;
        private int campaignId;
        private String name;
        private String campaignCode;
        /**
         * type, amountOne and amountTwo are stored and parcelled as given; nothing in this class
         * interprets them or relates them to Price's after-coupon amounts.
         */
        private int type;
        private double amountOne;
        private double amountTwo;
        /**
         * Kept separately from Price's currencyCode; nothing here checks that the two agree.
         */
        private String priceCurrency;

        public Coupon(int id, int campaignId, String name, String campaignCode, int type, double amountOne, double amountTwo, String priceCurrency) {
            this.id = id;
            this.campaignId = campaignId;
            this.name = name;
            this.campaignCode = campaignCode;
            this.type = type;
            this.amountOne = amountOne;
            this.amountTwo = amountTwo;
            this.priceCurrency = priceCurrency;
        }

        /**
         * Must read in the same order as the writeToParcel below, because Price's parcel
         * constructor calls this directly in the middle of its own parcel.
         */
        protected Coupon(Parcel in) {
            id = in.readInt();
            campaignId = in.readInt();
            name = in.readString();
            campaignCode = in.readString();
            type = in.readInt();
            amountOne = in.readDouble();
            amountTwo = in.readDouble();
            priceCurrency = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(campaignId);
            dest.writeString(name);
            dest.writeString(campaignCode);
            dest.writeInt(type);
            dest.writeDouble(amountOne);
            dest.writeDouble(amountTwo);
            dest.writeString(priceCurrency);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Price's parcel constructor also uses this directly to read an inline coupon.
         */
        public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel in) {
                return new Coupon(in);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(int campaignId) {
            this.campaignId = campaignId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCampaignCode() {
            return campaignCode;
        }

        public void setCampaignCode(String campaignCode) {
            this.campaignCode = campaignCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getAmountOne() {
            return amountOne;
        }

        public void setAmountOne(double amountOne) {
            this.amountOne = amountOne;
        }

        public double getAmountTwo() {
            return amountTwo;
        }

        public void setAmountTwo(double amountTwo) {
            this.amountTwo = amountTwo;
        }

        public String getPriceCurrency() {
            return priceCurrency;
        }

        public void setPriceCurrency(String priceCurrency) {
            this.priceCurrency = priceCurrency;
        }
    }
}

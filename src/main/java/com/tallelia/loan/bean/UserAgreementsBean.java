/*
 * Holds a response about a user's agreements as a tree of mutable holders: an outer envelope with
 * paging and status values, a Data node with two agreement lists and a user record, and leaf
 * records for single agreements. Every method only reads or writes one field, so instances share
 * no state and no call order is needed. A fresh object has all fields null until a setter runs.
 * Callers walk the tree top-down through the getters and must check each level for null, since no
 * getter supplies a default.
 */
package com.tallelia.loan.bean;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Outer envelope: msg, status and the paging numbers sit beside the payload in data, and nothing
 * here relates them, so page, size and total can disagree with how many entries the lists in data
 * actually hold.
 */
public final class UserAgreementsBean {

    /**
     * Typed as Object rather than a number, so it holds whatever value was stored; test its
     * runtime type before casting it.
     */
    @Nullable private Object count;
    @Nullable private Data data;
    @Nullable private String msg;
    /**
     * Boxed Integer fields stay null until set; unboxing one, as in int p = bean.getPage() while
     * page is null, throws NullPointerException, so compare with null first.
     */
    @Nullable private Integer page;
    @Nullable private Integer size;
    @Nullable private Integer status;
    @Nullable private Integer total;
    /**
     * Also typed Object, so the same type check as for count applies before any cast.
     */
    @Nullable private Object traceId;

    @Nullable
    public final Object getCount() {
        return count;
    }

    @Nullable
    public final Data getData() {
        return data;
    }

    @Nullable
    public final String getMsg() {
        return msg;
    }

    @Nullable
    public final Integer getPage() {
        return page;
    }

    @Nullable
    public final Integer getSize() {
        return size;
    }

    @Nullable
    public final Integer getStatus() {
        return status;
    }

    @Nullable
    public final Integer getTotal() {
        return total;
    }

    @Nullable
    public final Object getTraceId() {
        return traceId;
    }

    /**
     * No check is made on type or null, so the last value passed simply replaces the old one.
     */
    public final void setCount(@Nullable Object count) {
        this.count = count;
    }

    public final void setData(@Nullable Data data) {
        // Passing null here detaches the whole payload, after which getData returns null again.
        this.data = data;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setPage(@Nullable Integer page) {
        this.page = page;
    }

    public final void setSize(@Nullable Integer size) {
        this.size = size;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }

    public final void setTraceId(@Nullable Object traceId) {
        this.traceId = traceId;
    }

    /**
     * Payload node: the two lists are independent of each other and of user, each may be null as
     * well as empty, and nothing filters null elements out of them.
     */
    public static final class Data {

        @Nullable private List<LocalAgreement> localAgreement;
        @Nullable private List<ProductAgreement> productAgreement;
        @Nullable private User user;

        @Nullable
        public final List<LocalAgreement> getLocalAgreement() {
            return localAgreement;
        }

        @Nullable
        public final List<ProductAgreement> getProductAgreement() {
            return productAgreement;
        }

        @Nullable
        public final User getUser() {
            return user;
        }

        /**
         * Stores the caller's list reference without copying, so later adds or removes on that
         * list show through getLocalAgreement.
         */
        public final void setLocalAgreement(@Nullable List<LocalAgreement> localAgreement) {
            this.localAgreement = localAgreement;
        }

        public final void setProductAgreement(@Nullable List<ProductAgreement> productAgreement) {
            // The same no-copy rule as setLocalAgreement holds for this list.
            this.productAgreement = productAgreement;
        }

        public final void setUser(@Nullable User user) {
            this.user = user;
        }

        /**
         * One agreement record plus its history; agreementId, agreementVersion and id are separate
         * fields, and nothing here links a History entry to its parent by matching them.
         */
        public static final class LocalAgreement {

            @Nullable private Integer agreementId;
            @Nullable private String agreementVersion;
            @Nullable private Integer classify;
            @Nullable private String content;
            /**
             * History has the same fields minus a history list of its own, so the nesting below
             * each LocalAgreement is at most one level deep.
             */
            @Nullable private List<LocalAgreement.History> history;
            @Nullable private Integer id;
            @Nullable private String title;
            @Nullable private Integer type;

            @Nullable
            public final Integer getAgreementId() {
                return agreementId;
            }

            @Nullable
            public final String getAgreementVersion() {
                return agreementVersion;
            }

            @Nullable
            public final Integer getClassify() {
                return classify;
            }

            @Nullable
            public final String getContent() {
                return content;
            }

            @Nullable
            public final List<LocalAgreement.History> getHistory() {
                // Returns the live list, so a caller sorting or trimming it changes what every
                // later reader sees.
                return history;
            }

            @Nullable
            public final Integer getId() {
                return id;
            }

            @Nullable
            public final String getTitle() {
                return title;
            }

            @Nullable
            public final Integer getType() {
                return type;
            }

            public final void setAgreementId(@Nullable Integer agreementId) {
                this.agreementId = agreementId;
            }

            public final void setAgreementVersion(@Nullable String agreementVersion) {
                this.agreementVersion = agreementVersion;
            }

            public final void setClassify(@Nullable Integer classify) {
                this.classify = classify;
            }

            public final void setContent(@Nullable String content) {
                this.content = content;
            }

            public final void setHistory(@Nullable List<LocalAgreement.History> history) {
                // Replaces the history list reference as given; null and an empty list are both
                // accepted and stay distinguishable.
                this.history = history;
            }

            public final void setId(@Nullable Integer id) {
                this.id = id;
            }

            public final void setTitle(@Nullable String title) {
                this.title = title;
            }

            public final void setType(@Nullable Integer type) {
                this.type = type;
            }

            /**
             * Same seven fields as ProductAgreement.Agreement but a distinct type, so moving
             * values between the two means copying field by field.
             */
            public static final class History {

                @Nullable private Integer agreementId;
                @Nullable private String agreementVersion;
                @Nullable private Integer classify;
                @Nullable private String content;
                @Nullable private Integer id;
                @Nullable private String title;
                @Nullable private Integer type;

                @Nullable
                public final Integer getAgreementId() {
                    return agreementId;
                }

                @Nullable
                public final String getAgreementVersion() {
                    return agreementVersion;
                }

                @Nullable
                public final Integer getClassify() {
                    return classify;
                }

                @Nullable
                public final String getContent() {
                    return content;
                }

                @Nullable
                public final Integer getId() {
                    return id;
                }

                @Nullable
                public final String getTitle() {
                    return title;
                }

                @Nullable
                public final Integer getType() {
                    return type;
                }

                public final void setAgreementId(@Nullable Integer agreementId) {
                    this.agreementId = agreementId;
                }

                public final void setAgreementVersion(@Nullable String agreementVersion) {
                    this.agreementVersion = agreementVersion;
                }

                public final void setClassify(@Nullable Integer classify) {
                    this.classify = classify;
                }

                public final void setContent(@Nullable String content) {
                    this.content = content;
                }

                public final void setId(@Nullable Integer id) {
                    this.id = id;
                }

                public final void setTitle(@Nullable String title) {
                    this.title = title;
                }

                public final void setType(@Nullable Integer type) {
                    this.type = type;
                }
            }
        }

        /**
         * Groups agreements under one productId and title; productId is a String while the
         * agreement ids below are Integer, so any comparison across them needs a conversion.
         */
        public static final class ProductAgreement {

            @Nullable private Integer classify;
            /**
             * Each element is an Agreement; the list may be null, empty, or hold null entries,
             * since the setter stores it unchecked.
             */
            @Nullable private List<ProductAgreement.Agreement> list;
            @Nullable private String productId;
            @Nullable private String title;

            @Nullable
            public final Integer getClassify() {
                return classify;
            }

            @Nullable
            public final List<ProductAgreement.Agreement> getList() {
                // Returns the stored list itself rather than a copy.
                return list;
            }

            @Nullable
            public final String getProductId() {
                return productId;
            }

            @Nullable
            public final String getTitle() {
                return title;
            }

            public final void setClassify(@Nullable Integer classify) {
                this.classify = classify;
            }

            public final void setList(@Nullable List<ProductAgreement.Agreement> list) {
                // Keeps the caller's reference, so the caller and this holder share one list
                // afterwards.
                this.list = list;
            }

            public final void setProductId(@Nullable String productId) {
                this.productId = productId;
            }

            public final void setTitle(@Nullable String title) {
                this.title = title;
            }

            /**
             * Leaf record with no nested lists; every field is independent and may be null.
             */
            public static final class Agreement {

                @Nullable private Integer agreementId;
                @Nullable private String agreementVersion;
                @Nullable private Integer classify;
                @Nullable private String content;
                @Nullable private Integer id;
                @Nullable private String title;
                @Nullable private Integer type;

                @Nullable
                public final Integer getAgreementId() {
                    return agreementId;
                }

                @Nullable
                public final String getAgreementVersion() {
                    return agreementVersion;
                }

                @Nullable
                public final Integer getClassify() {
                    return classify;
                }

                @Nullable
                public final String getContent() {
                    return content;
                }

                @Nullable
                public final Integer getId() {
                    return id;
                }

                @Nullable
                public final String getTitle() {
                    return title;
                }

                @Nullable
                public final Integer getType() {
                    // Boxed like the other numbers, so unboxing a missing type throws
                    // NullPointerException.
                    return type;
                }

                public final void setAgreementId(@Nullable Integer agreementId) {
                    this.agreementId = agreementId;
                }

                public final void setAgreementVersion(@Nullable String agreementVersion) {
                    this.agreementVersion = agreementVersion;
                }

                public final void setClassify(@Nullable Integer classify) {
                    this.classify = classify;
                }

                public final void setContent(@Nullable String content) {
                    this.content = content;
                }

                public final void setId(@Nullable Integer id) {
                    this.id = id;
                }

                public final void setTitle(@Nullable String title) {
                    this.title = title;
                }

                public final void setType(@Nullable Integer type) {
                    this.type = type;
                }
            }
        }

        /**
         * User record inside Data; cnName is typed Object like count, and id is an Integer that
         * may be null.
         */
        public static final class User {

            @Nullable private Integer channelId;
            /**
             * Object rather than String, so check its runtime type before treating it as text.
             */
            @Nullable private Object cnName;
            @Nullable private Integer id;
            @Nullable private String mobilePhone;

            @Nullable
            public final Integer getChannelId() {
                return channelId;
            }

            @Nullable
            public final Object getCnName() {
                return cnName;
            }

            @Nullable
            public final Integer getId() {
                return id;
            }

            @Nullable
            public final String getMobilePhone() {
                // Returned as stored; no formatting or validation is applied to the number.
                return mobilePhone;
            }

            public final void setChannelId(@Nullable Integer channelId) {
                this.channelId = channelId;
            }

            public final void setCnName(@Nullable Object cnName) {
                this.cnName = cnName;
            }

            public final void setId(@Nullable Integer id) {
                this.id = id;
            }

            public final void setMobilePhone(@Nullable String mobilePhone) {
                // Last setter in the tree; like all the others it accepts null and stores it as
                // given.
                this.mobilePhone = mobilePhone;
            }
        }
    }
}

/*
 * Models a reply holding an integer status, a message and an optional payload whose only content
 * is a list of agreements, each a title with its content text. Reading an agreement takes two null
 * checks, first on getData() and then on getList(), because neither level is filled in by default.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class OfflineProductAgreementsBean {
    private int status;
    private @NotNull String msg = "";
    private @Nullable OfflineProductAgreementsModel data;

    public static final class OfflineProductAgreementsModel {
        /**
         * Starts null rather than empty; the setter stores the given list reference, so later
         * changes to that list show through getList().
         */
        private @Nullable ArrayList<Agreements> list;

        public final @Nullable ArrayList<Agreements> getList() {
            return list;
        }

        public final void setList(@Nullable ArrayList<Agreements> list) {
            this.list = list;
        }
    }

    public static final class Agreements {
        /**
         * Both strings start as "", so a fresh Agreements yields "" for title and content.
         */
        private @NotNull String content = "";
        private @NotNull String title = "";

        public final @NotNull String getContent() {
            return content;
        }

        public final void setContent(@NotNull String content) {
            this.content = content;
        }

        public final @NotNull String getTitle() {
            return title;
        }

        public final void setTitle(@NotNull String title) {
            this.title = title;
        }
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final @NotNull String getMsg() {
        return msg;
    }

    public final void setMsg(@NotNull String msg) {
        this.msg = msg;
    }

    public final @Nullable OfflineProductAgreementsModel getData() {
        return data;
    }

    public final void setData(@Nullable OfflineProductAgreementsModel data) {
        this.data = data;
    }
}

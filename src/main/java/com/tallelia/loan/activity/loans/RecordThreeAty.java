/*
 * Collects six entries on one screen and hands them back to the calling activity as intent extras.
 * createContentView inflates the binding. initData then styles the status bar, adds a
 * Chinese-only, four-character filter to et9 and et12, and fills the option list. initListener
 * wires the clicks and four text watchers. Each watcher, and the dialog's row click, reruns the
 * same six-field non-empty check to switch tvNext between clickable yellow with black text and
 * unclickable gray. tv10 and tv13 open OptionDialog, whose OptionAdapter writes the picked option
 * into the field that mode selects, while lastClickTime throttles those taps and tvNext.
 */
package com.tallelia.loan.activity.loans;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.view.LastInputEditText;

import java.util.ArrayList;

import unnamed.DialogOptionBinding;
import unnamed.ItemOptionBinding;
import unnamed.RecordThreeBinding;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen with six inputs: et9, et11, et12 and et14 are typed, while tv10 and tv13 are picked from
 * a dialog. tvNext returns all six through setResult only after every one is non-empty. The
 * binding field is assigned only in createContentView and every other method reads it, so
 * createContentView must run before initData, initListener or any click.
 */
public final class RecordThreeAty extends BaseAty {
    /**
     * Each read below is guarded, so touching it before createContentView throws
     * UninitializedPropertyAccessException rather than a plain NullPointerException.
     */
    public RecordThreeBinding binding;

    /**
     * Shown by OptionAdapter in list order, one row per entry. It is filled in initData, so an
     * OptionDialog opened before that would show an empty list.
     */
    @NotNull
    public final ArrayList<String> options = new ArrayList<>();

    /**
     * Starts at 0, so the first tap is compared against the epoch and is never treated as rapid.
     */
    public long lastClickTime;

    // Rejects the whole input when any of its characters is not Chinese text or punctuation
    public static final CharSequence filterChineseInput(RecordThreeAty aty, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Throws at once if source is null, before any character is read.
        Intrinsics.checkNotNullParameter(source, "source");
        // start is reused as the loop index over the inserted range start to end; on a deletion
        // the range is empty, so the loop is skipped and null is returned.
        while (start < end) {
            if (!aty.isChineseChar(source.charAt(start))) {
                // Returning an empty string replaces the whole inserted range with nothing, so
                // pasting one Chinese character plus one Latin letter drops both, not just the
                // letter.
                return "";
            }
            start++;
        }
        // Null tells the framework to keep the inserted text unchanged, which also lets the next
        // filter in the array run on it.
        return null;
    }

    // True when the previous click was less than 800 ms ago
    private final boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        // Taps at 10000 and 10500 ms differ by 500, which is under 800, so the second is rapid; a
        // further tap at 11400 differs by 900 from the stored 10500 and is accepted.
        boolean isRapid = currentTime - this.lastClickTime < 800;
        // Stored even for rejected taps, so taps kept under 800 ms apart stay rejected; the one
        // timestamp is shared by tv10, tv13 and tvNext.
        this.lastClickTime = currentTime;
        return isRapid;
    }

    /**
     * Accepts a char when its Unicode block is one of six: three ideograph blocks, general
     * punctuation, CJK symbols and punctuation, and halfwidth and fullwidth forms.
     */
    public final boolean isChineseChar(char ch) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(ch);
        // UnicodeBlock.of returns null for a char outside any block, and null equals none of the
        // six, so the char is rejected. A supplementary ideograph arrives as two surrogate chars
        // in surrogate blocks and is rejected too. The fullwidth block also holds fullwidth
        // letters and digits, so those pass.
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Runs after createContentView has set binding. It styles the system bars, sizes the content
     * view, filters et9 and et12, and appends the five dialog options.
     */
    @Override
    public void initData() {
        // ImmersionBar resets earlier bar settings, lets the layout run under the status bar, uses
        // dark status bar icons so they show on a light background, and colors the navigation bar.
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();
        // -1 is MATCH_PARENT for the width; the height is the status bar height in pixels, so
        // content gets exactly that height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this));
        RecordThreeBinding recordThreeBinding = this.binding;
        RecordThreeBinding recordThreeBinding2 = null;
        if (recordThreeBinding == null) {
            // This call throws, so the null assignment after it is never reached; every binding
            // read in this file uses the same guard.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding = null;
        }
        recordThreeBinding.content.setLayoutParams(layoutParams);
        RecordThreeAty recordThreeAty = this;
        // One filter instance serves both fields; it holds no state of its own beyond the activity
        // reference used for isChineseChar.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> filterChineseInput(recordThreeAty, source, start, end, dest, dstart, dend);
        RecordThreeBinding recordThreeBinding3 = this.binding;
        if (recordThreeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding3 = null;
        }
        // Filters run in array order: the Chinese check first, then LengthFilter(4) trims accepted
        // text so the field never exceeds four chars. With three chars already present, two
        // accepted pasted chars become one.
        recordThreeBinding3.et9.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(4)});
        RecordThreeBinding recordThreeBinding4 = this.binding;
        if (recordThreeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recordThreeBinding2 = recordThreeBinding4;
        }
        // et12 gets the same two filters as et9; et11 and et14 get no filter here, so any text may
        // be typed into them.
        recordThreeBinding2.et12.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(4)});
        // Each call appends, so running initData twice would list every option twice in the
        // dialog.
        this.options.add("\u7236\u5b50");
        this.options.add("\u6bcd\u5b50");
        this.options.add("\u592b\u59bb");
        this.options.add("\u5b50\u5973");
        this.options.add("\u670b\u53cb");
    }

    @Override
    @NotNull
    public View createContentView() {
        // Inflates through the activity's own LayoutInflater without a parent, so the root's
        // layout params come from the window it is later set on.
        RecordThreeBinding recordThreeBindingC = RecordThreeBinding.inflate(getLayoutInflater());
        // Assigned before any other method runs, since initData, initListener and onClick all read
        // binding.
        this.binding = recordThreeBindingC;
        if (recordThreeBindingC == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBindingC = null;
        }
        // The root is returned as the screen's content view; the not-null check throws if the
        // binding produced no root.
        ConstraintLayout root = recordThreeBindingC.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The activity itself handles four clicks through onClick, and each of the four typed fields
     * gets a watcher that rechecks all six inputs after every edit.
     */
    @Override
    public void initListener() {
        RecordThreeBinding recordThreeBinding = this.binding;
        RecordThreeBinding recordThreeBinding2 = null;
        if (recordThreeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding = null;
        }
        // The activity is the listener for ll_back, tv10, tv13 and tv_next, and onClick tells them
        // apart by view id.
        recordThreeBinding.llBack.setOnClickListener(this);
        RecordThreeBinding recordThreeBinding3 = this.binding;
        if (recordThreeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding3 = null;
        }
        recordThreeBinding3.tv10.setOnClickListener(this);
        RecordThreeBinding recordThreeBinding4 = this.binding;
        if (recordThreeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding4 = null;
        }
        recordThreeBinding4.tv13.setOnClickListener(this);
        RecordThreeBinding recordThreeBinding5 = this.binding;
        if (recordThreeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding5 = null;
        }
        recordThreeBinding5.tvNext.setOnClickListener(this);
        RecordThreeBinding recordThreeBinding6 = this.binding;
        if (recordThreeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding6 = null;
        }
        // setOnClickListener makes a view clickable, so this must come after it; done first, the
        // listener call would make tvNext clickable again before any input exists.
        recordThreeBinding6.tvNext.setClickable(false);
        RecordThreeBinding recordThreeBinding7 = this.binding;
        if (recordThreeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding7 = null;
        }
        // Watches et9. The other three watchers use the same logic and differ only in which field
        // is taken from the editable, so a change to the all-filled rule must be made in all four
        // and in onItemClick.
        recordThreeBinding7.et9.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RecordThreeBinding recordThreeBinding = null;
                // The edited field is checked first. If it is empty, the code goes straight to the
                // gray state at the end without reading the other five fields.
                if (editable != null && editable.length() != 0) {
                    RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                    if (recordThreeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding2 = null;
                    }
                    // tv10 is filled only from the dialog, so it stays empty until an option is
                    // picked, and until then this check fails.
                    CharSequence sequence = recordThreeBinding2.tv10.getText().toString();
                    if (sequence != null && sequence.length() != 0) {
                        RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                        if (recordThreeBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recordThreeBinding3 = null;
                        }
                        if (String.valueOf(recordThreeBinding3.et11.getText()).length() != 0) {
                            RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                            if (recordThreeBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                recordThreeBinding4 = null;
                            }
                            if (String.valueOf(recordThreeBinding4.et12.getText()).length() != 0) {
                                RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                                if (recordThreeBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    recordThreeBinding5 = null;
                                }
                                CharSequence sequence1 = recordThreeBinding5.tv13.getText().toString();
                                if (sequence1 != null && sequence1.length() != 0) {
                                    RecordThreeBinding recordThreeBinding6 = RecordThreeAty.this.binding;
                                    if (recordThreeBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        recordThreeBinding6 = null;
                                    }
                                    // Reached only when et9, tv10, et11, et12 and tv13 are all
                                    // non-empty. For example, with tv13 still unpicked the chain
                                    // stops at the tv13 check and falls through to the gray state.
                                    if (String.valueOf(recordThreeBinding6.et14.getText()).length() != 0) {
                                        RecordThreeBinding recordThreeBinding7 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding7 = null;
                                        }
                                        // All six are non-empty, so tvNext becomes clickable; its
                                        // background and text color then change to match.
                                        recordThreeBinding7.tvNext.setClickable(true);
                                        RecordThreeBinding recordThreeBinding8 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding8 = null;
                                        }
                                        // shape_yellow_bac25 marks the enabled state; the gray
                                        // drawable below marks the disabled state, and both must
                                        // be switched together with the clickable flag.
                                        recordThreeBinding8.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_yellow_bac25));
                                        RecordThreeBinding recordThreeBinding9 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            recordThreeBinding = recordThreeBinding9;
                                        }
                                        recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.black));
                                        // The early return skips the gray-state code that follows
                                        // the nested checks.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when et9 has text but at least one of the other five fields is
                    // empty.
                    RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                    if (recordThreeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding3 = null;
                    }
                    recordThreeBinding3.tvNext.setClickable(false);
                    RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                    if (recordThreeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding4 = null;
                    }
                    recordThreeBinding4.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                    RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                    if (recordThreeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        recordThreeBinding = recordThreeBinding5;
                    }
                    recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
                    return;
                }
                // Reached when et9 itself is empty or null, for example after the user deletes its
                // last char.
                RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                if (recordThreeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding2 = null;
                }
                recordThreeBinding2.tvNext.setClickable(false);
                RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                if (recordThreeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding3 = null;
                }
                recordThreeBinding3.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                if (recordThreeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    recordThreeBinding = recordThreeBinding4;
                }
                recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
            }

            // Only afterTextChanged matters here, because the check needs the final text of the
            // field.
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        RecordThreeBinding recordThreeBinding8 = this.binding;
        if (recordThreeBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding8 = null;
        }
        // Same check as the et9 watcher, with et11 as the field taken from the editable and et9
        // read from the binding instead.
        recordThreeBinding8.et11.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RecordThreeBinding recordThreeBinding = null;
                // An empty et11 skips the other checks and disables tvNext.
                if (editable != null && editable.length() != 0) {
                    RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                    if (recordThreeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding2 = null;
                    }
                    // Each remaining field is read live from the binding, so a value picked in the
                    // dialog since the last edit is counted.
                    if (String.valueOf(recordThreeBinding2.et9.getText()).length() != 0) {
                        RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                        if (recordThreeBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recordThreeBinding3 = null;
                        }
                        CharSequence sequence = recordThreeBinding3.tv10.getText().toString();
                        if (sequence != null && sequence.length() != 0) {
                            RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                            if (recordThreeBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                recordThreeBinding4 = null;
                            }
                            if (String.valueOf(recordThreeBinding4.et12.getText()).length() != 0) {
                                RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                                if (recordThreeBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    recordThreeBinding5 = null;
                                }
                                CharSequence sequence1 = recordThreeBinding5.tv13.getText().toString();
                                if (sequence1 != null && sequence1.length() != 0) {
                                    RecordThreeBinding recordThreeBinding6 = RecordThreeAty.this.binding;
                                    if (recordThreeBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        recordThreeBinding6 = null;
                                    }
                                    // et14 is the last of the five other fields; only when it also
                                    // has text is tvNext enabled.
                                    if (String.valueOf(recordThreeBinding6.et14.getText()).length() != 0) {
                                        RecordThreeBinding recordThreeBinding7 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding7 = null;
                                        }
                                        recordThreeBinding7.tvNext.setClickable(true);
                                        RecordThreeBinding recordThreeBinding8 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding8 = null;
                                        }
                                        recordThreeBinding8.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_yellow_bac25));
                                        RecordThreeBinding recordThreeBinding9 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            recordThreeBinding = recordThreeBinding9;
                                        }
                                        recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.black));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // et11 has text but another field is empty, so tvNext is disabled.
                    RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                    if (recordThreeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding3 = null;
                    }
                    recordThreeBinding3.tvNext.setClickable(false);
                    RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                    if (recordThreeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding4 = null;
                    }
                    recordThreeBinding4.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                    RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                    if (recordThreeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        recordThreeBinding = recordThreeBinding5;
                    }
                    recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
                    return;
                }
                // et11 is empty, so tvNext is disabled.
                RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                if (recordThreeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding2 = null;
                }
                recordThreeBinding2.tvNext.setClickable(false);
                RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                if (recordThreeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding3 = null;
                }
                recordThreeBinding3.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                if (recordThreeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    recordThreeBinding = recordThreeBinding4;
                }
                recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        RecordThreeBinding recordThreeBinding9 = this.binding;
        if (recordThreeBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recordThreeBinding9 = null;
        }
        // Same check again, with et12 as the edited field; et12 also carries the Chinese filter,
        // so it changes only by accepted chars or deletions.
        recordThreeBinding9.et12.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RecordThreeBinding recordThreeBinding = null;
                // An empty et12 goes straight to the gray state.
                if (editable != null && editable.length() != 0) {
                    RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                    if (recordThreeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding2 = null;
                    }
                    if (String.valueOf(recordThreeBinding2.et9.getText()).length() != 0) {
                        RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                        if (recordThreeBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recordThreeBinding3 = null;
                        }
                        CharSequence sequence = recordThreeBinding3.tv10.getText().toString();
                        if (sequence != null && sequence.length() != 0) {
                            RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                            if (recordThreeBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                recordThreeBinding4 = null;
                            }
                            if (String.valueOf(recordThreeBinding4.et11.getText()).length() != 0) {
                                RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                                if (recordThreeBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    recordThreeBinding5 = null;
                                }
                                CharSequence sequence1 = recordThreeBinding5.tv13.getText().toString();
                                if (sequence1 != null && sequence1.length() != 0) {
                                    RecordThreeBinding recordThreeBinding6 = RecordThreeAty.this.binding;
                                    if (recordThreeBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        recordThreeBinding6 = null;
                                    }
                                    // This is the last field checked; passing it means all six
                                    // inputs hold text.
                                    if (String.valueOf(recordThreeBinding6.et14.getText()).length() != 0) {
                                        RecordThreeBinding recordThreeBinding7 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding7 = null;
                                        }
                                        recordThreeBinding7.tvNext.setClickable(true);
                                        RecordThreeBinding recordThreeBinding8 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding8 = null;
                                        }
                                        recordThreeBinding8.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_yellow_bac25));
                                        RecordThreeBinding recordThreeBinding9 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            recordThreeBinding = recordThreeBinding9;
                                        }
                                        recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.black));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // et12 has text but some other field is empty.
                    RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                    if (recordThreeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding3 = null;
                    }
                    recordThreeBinding3.tvNext.setClickable(false);
                    RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                    if (recordThreeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding4 = null;
                    }
                    recordThreeBinding4.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                    RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                    if (recordThreeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        recordThreeBinding = recordThreeBinding5;
                    }
                    recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
                    return;
                }
                // et12 is empty, so tvNext is disabled.
                RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                if (recordThreeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding2 = null;
                }
                recordThreeBinding2.tvNext.setClickable(false);
                RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                if (recordThreeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding3 = null;
                }
                recordThreeBinding3.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                if (recordThreeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    recordThreeBinding = recordThreeBinding4;
                }
                recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        RecordThreeBinding recordThreeBinding10 = this.binding;
        if (recordThreeBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recordThreeBinding2 = recordThreeBinding10;
        }
        // Last of the four watchers, with et14 as the edited field; tv13 is the final field
        // checked in this one.
        recordThreeBinding2.et14.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RecordThreeBinding recordThreeBinding = null;
                // An empty et14 goes straight to the gray state.
                if (editable != null && editable.length() != 0) {
                    RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                    if (recordThreeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding2 = null;
                    }
                    if (String.valueOf(recordThreeBinding2.et9.getText()).length() != 0) {
                        RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                        if (recordThreeBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recordThreeBinding3 = null;
                        }
                        CharSequence sequence = recordThreeBinding3.tv10.getText().toString();
                        if (sequence != null && sequence.length() != 0) {
                            RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                            if (recordThreeBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                recordThreeBinding4 = null;
                            }
                            if (String.valueOf(recordThreeBinding4.et11.getText()).length() != 0) {
                                RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                                if (recordThreeBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    recordThreeBinding5 = null;
                                }
                                if (String.valueOf(recordThreeBinding5.et12.getText()).length() != 0) {
                                    RecordThreeBinding recordThreeBinding6 = RecordThreeAty.this.binding;
                                    if (recordThreeBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        recordThreeBinding6 = null;
                                    }
                                    CharSequence sequence1 = recordThreeBinding6.tv13.getText().toString();
                                    // Passing this tv13 check means every field holds text.
                                    if (sequence1 != null && sequence1.length() != 0) {
                                        RecordThreeBinding recordThreeBinding7 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding7 = null;
                                        }
                                        recordThreeBinding7.tvNext.setClickable(true);
                                        RecordThreeBinding recordThreeBinding8 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            recordThreeBinding8 = null;
                                        }
                                        recordThreeBinding8.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_yellow_bac25));
                                        RecordThreeBinding recordThreeBinding9 = RecordThreeAty.this.binding;
                                        if (recordThreeBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            recordThreeBinding = recordThreeBinding9;
                                        }
                                        recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.black));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // et14 has text but some other field is empty.
                    RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                    if (recordThreeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding3 = null;
                    }
                    recordThreeBinding3.tvNext.setClickable(false);
                    RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                    if (recordThreeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recordThreeBinding4 = null;
                    }
                    recordThreeBinding4.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                    RecordThreeBinding recordThreeBinding5 = RecordThreeAty.this.binding;
                    if (recordThreeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        recordThreeBinding = recordThreeBinding5;
                    }
                    recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
                    return;
                }
                // et14 is empty, so tvNext is disabled.
                RecordThreeBinding recordThreeBinding2 = RecordThreeAty.this.binding;
                if (recordThreeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding2 = null;
                }
                recordThreeBinding2.tvNext.setClickable(false);
                RecordThreeBinding recordThreeBinding3 = RecordThreeAty.this.binding;
                if (recordThreeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recordThreeBinding3 = null;
                }
                recordThreeBinding3.tvNext.setBackground(RecordThreeAty.this.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                RecordThreeBinding recordThreeBinding4 = RecordThreeAty.this.binding;
                if (recordThreeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    recordThreeBinding = recordThreeBinding4;
                }
                recordThreeBinding.tvNext.setTextColor(RecordThreeAty.this.getResources().getColor(R.color.gray90));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }

    /**
     * Dispatches by view id, and each branch returns, so at most one branch runs per tap.
     */
    @Override
    public void onClick(@Nullable View view) {
        // A null view gives a null id, which matches no branch, so the tap does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        int i = R.id.ll_back;
        if (viewId != null && viewId.intValue() == i) {
            // Closes the screen without setResult, so the caller gets the default cancelled result
            // and no extras.
            finish();
            return;
        }
        int i2 = R.id.tv10;
        // isRapidClick runs only when the id already matches, because && short-circuits. Only taps
        // on tv10, tv13 and tvNext update lastClickTime, and ll_back is never throttled.
        if (viewId != null && viewId.intValue() == i2 && !isRapidClick()) {
            RecordThreeBinding recordThreeBinding = null;
            RecordThreeBinding recordThreeBinding2 = this.binding;
            if (recordThreeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding2 = null;
            }
            // All six inputs and tvNext are handed to the dialog, so it can write the picked value
            // and refresh tvNext without going back through the activity.
            LastInputEditText et9 = recordThreeBinding2.et9;
            Intrinsics.checkNotNullExpressionValue(et9, "et9");
            RecordThreeBinding recordThreeBinding3 = this.binding;
            if (recordThreeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding3 = null;
            }
            TextView tv10 = recordThreeBinding3.tv10;
            Intrinsics.checkNotNullExpressionValue(tv10, "tv10");
            RecordThreeBinding recordThreeBinding4 = this.binding;
            if (recordThreeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding4 = null;
            }
            LastInputEditText et11 = recordThreeBinding4.et11;
            Intrinsics.checkNotNullExpressionValue(et11, "et11");
            RecordThreeBinding recordThreeBinding5 = this.binding;
            if (recordThreeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding5 = null;
            }
            LastInputEditText et12 = recordThreeBinding5.et12;
            Intrinsics.checkNotNullExpressionValue(et12, "et12");
            RecordThreeBinding recordThreeBinding6 = this.binding;
            if (recordThreeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding6 = null;
            }
            TextView tv13 = recordThreeBinding6.tv13;
            Intrinsics.checkNotNullExpressionValue(tv13, "tv13");
            RecordThreeBinding recordThreeBinding7 = this.binding;
            if (recordThreeBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding7 = null;
            }
            LastInputEditText et14 = recordThreeBinding7.et14;
            Intrinsics.checkNotNullExpressionValue(et14, "et14");
            RecordThreeBinding recordThreeBinding8 = this.binding;
            if (recordThreeBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                recordThreeBinding = recordThreeBinding8;
            }
            TextView tvNext = recordThreeBinding.tvNext;
            Intrinsics.checkNotNullExpressionValue(tvNext, "tvNext");
            // Mode 10 tells the adapter to write the picked option into tv10.
            new OptionDialog(this, et9, tv10, et11, et12, tv13, et14, 10, tvNext).show();
            return;
        }
        int i3 = R.id.tv13;
        // Same as the tv10 branch, but opens the dialog in mode 13.
        if (viewId != null && viewId.intValue() == i3 && !isRapidClick()) {
            RecordThreeBinding recordThreeBinding9 = null;
            RecordThreeBinding recordThreeBinding10 = this.binding;
            if (recordThreeBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding10 = null;
            }
            LastInputEditText et9 = recordThreeBinding10.et9;
            Intrinsics.checkNotNullExpressionValue(et9, "et9");
            RecordThreeBinding recordThreeBinding11 = this.binding;
            if (recordThreeBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding11 = null;
            }
            TextView tv10 = recordThreeBinding11.tv10;
            Intrinsics.checkNotNullExpressionValue(tv10, "tv10");
            RecordThreeBinding recordThreeBinding12 = this.binding;
            if (recordThreeBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding12 = null;
            }
            LastInputEditText et11 = recordThreeBinding12.et11;
            Intrinsics.checkNotNullExpressionValue(et11, "et11");
            RecordThreeBinding recordThreeBinding13 = this.binding;
            if (recordThreeBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding13 = null;
            }
            LastInputEditText et12 = recordThreeBinding13.et12;
            Intrinsics.checkNotNullExpressionValue(et12, "et12");
            RecordThreeBinding recordThreeBinding14 = this.binding;
            if (recordThreeBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding14 = null;
            }
            TextView tv13 = recordThreeBinding14.tv13;
            Intrinsics.checkNotNullExpressionValue(tv13, "tv13");
            RecordThreeBinding recordThreeBinding15 = this.binding;
            if (recordThreeBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding15 = null;
            }
            LastInputEditText et14 = recordThreeBinding15.et14;
            Intrinsics.checkNotNullExpressionValue(et14, "et14");
            RecordThreeBinding recordThreeBinding16 = this.binding;
            if (recordThreeBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                recordThreeBinding9 = recordThreeBinding16;
            }
            TextView tvNext = recordThreeBinding9.tvNext;
            Intrinsics.checkNotNullExpressionValue(tvNext, "tvNext");
            // Mode 13 routes the picked option into tv13.
            new OptionDialog(this, et9, tv10, et11, et12, tv13, et14, 13, tvNext).show();
            return;
        }
        int i4 = R.id.tv_next;
        // Throttled like the dialog taps; a tap within 800 ms of opening a dialog is ignored.
        if (viewId != null && viewId.intValue() == i4 && !isRapidClick()) {
            Intent intent = new Intent();
            RecordThreeBinding recordThreeBinding17 = this.binding;
            if (recordThreeBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding17 = null;
            }
            // The extra keys are tv9 to tv14 whatever the view type, so the et9 text travels under
            // tv9, and the caller must read these exact keys.
            intent.putExtra("tv9", String.valueOf(recordThreeBinding17.et9.getText()));
            RecordThreeBinding recordThreeBinding18 = this.binding;
            if (recordThreeBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding18 = null;
            }
            intent.putExtra("tv10", recordThreeBinding18.tv10.getText().toString());
            RecordThreeBinding recordThreeBinding19 = this.binding;
            if (recordThreeBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding19 = null;
            }
            intent.putExtra("tv11", String.valueOf(recordThreeBinding19.et11.getText()));
            RecordThreeBinding recordThreeBinding20 = this.binding;
            if (recordThreeBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding20 = null;
            }
            intent.putExtra("tv12", String.valueOf(recordThreeBinding20.et12.getText()));
            RecordThreeBinding recordThreeBinding21 = this.binding;
            if (recordThreeBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding21 = null;
            }
            intent.putExtra("tv13", recordThreeBinding21.tv13.getText().toString());
            RecordThreeBinding recordThreeBinding22 = this.binding;
            if (recordThreeBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recordThreeBinding22 = null;
            }
            intent.putExtra("tv14", String.valueOf(recordThreeBinding22.et14.getText()));
            // 900 is the result code the caller must test for; it is not Activity.RESULT_OK, which
            // is -1.
            setResult(900, intent);
            // Finishing right after setResult delivers the intent to the caller.
            finish();
        }
    }

    // Bottom dialog listing the relation options for tv10 or tv13
    public final class OptionDialog extends Dialog {
        /**
         * Set in onCreate; the guarded reads throw if the dialog is used before it is created.
         */
        public DialogOptionBinding dialogBinding;

        @NotNull
        public final LastInputEditText et9;

        @NotNull
        public final TextView tv10;

        @NotNull
        public final LastInputEditText et11;

        @NotNull
        public final LastInputEditText et12;

        @NotNull
        public final TextView tv13;

        @NotNull
        public final LastInputEditText et14;

        // 10 fills tv10, 13 fills tv13
        public final int mode;

        /**
         * Shared with the activity, so enabling it here changes the activity's button.
         */
        @NotNull
        public final TextView tvNext;

        /**
         * Holds references to the activity's own views, not copies of their text, so writes from
         * the adapter show on the screen at once.
         */
        public OptionDialog(@NotNull Context context, @NotNull LastInputEditText et9, @NotNull TextView tv10, @NotNull LastInputEditText et11, @NotNull LastInputEditText et12, @NotNull TextView tv13, @NotNull LastInputEditText et14, int mode, @NotNull TextView tvNext) {
            // DialogTransparent is the theme resource the dialog window is built with.
            super(context, R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            // A failed null check reports the labels a to g rather than the parameter names.
            Intrinsics.checkNotNullParameter(et9, "a");
            Intrinsics.checkNotNullParameter(tv10, "b");
            Intrinsics.checkNotNullParameter(et11, "c");
            Intrinsics.checkNotNullParameter(et12, "d");
            Intrinsics.checkNotNullParameter(tv13, "e");
            Intrinsics.checkNotNullParameter(et14, "f");
            Intrinsics.checkNotNullParameter(tvNext, "g");
            this.et9 = et9;
            this.tv10 = tv10;
            this.et11 = et11;
            this.et12 = et12;
            this.tv13 = tv13;
            this.et14 = et14;
            this.mode = mode;
            this.tvNext = tvNext;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // Runs on the first show. The binding is inflated here, not in the constructor, so
            // dialogBinding stays unset until then.
            super.onCreate(savedInstanceState);
            DialogOptionBinding dialogOptionBindingC = DialogOptionBinding.inflate(getLayoutInflater());
            this.dialogBinding = dialogOptionBindingC;
            DialogOptionBinding dialogOptionBinding = null;
            if (dialogOptionBindingC == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogOptionBindingC = null;
            }
            // The content view must be set before the window's attributes are changed below.
            setContentView(dialogOptionBindingC.getRoot());
            Window window = getWindow();
            // Throws if the dialog has no window.
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Widens the dialog to the full display width in pixels; setAttributes on the next
            // line applies it.
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
            // 80 is Gravity.BOTTOM, so the dialog sits against the bottom edge.
            window.setGravity(80);
            // BottomDialog is the style resource for the window's enter and exit animations.
            window.setWindowAnimations(R.style.BottomDialog);
            DialogOptionBinding dialogOptionBinding2 = this.dialogBinding;
            if (dialogOptionBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogOptionBinding2 = null;
            }
            // The activity is the layout manager's context, not the dialog.
            dialogOptionBinding2.optionList.setLayoutManager(new LinearLayoutManager(RecordThreeAty.this));
            DialogOptionBinding dialogOptionBinding3 = this.dialogBinding;
            if (dialogOptionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                dialogOptionBinding = dialogOptionBinding3;
            }
            // The dialog's own fields are passed on, so the adapter writes into the same activity
            // views that were given to this dialog.
            dialogOptionBinding.optionList.setAdapter(new OptionAdapter(RecordThreeAty.this, et9, tv10, et11, et12, tv13, et14, mode, tvNext));
        }

        /**
         * Shows one row per entry in the activity's options list. A row click writes that row's
         * text into tv10 or tv13, reruns the six-field check and closes the dialog.
         */
        public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

            /**
             * The activity, used for inflating rows and reading drawables and colors.
             */
            @NotNull
            public final Context context;

            @NotNull
            public final LastInputEditText et9;

            @NotNull
            public final TextView tv10;

            @NotNull
            public final LastInputEditText et11;

            @NotNull
            public final LastInputEditText et12;

            @NotNull
            public final TextView tv13;

            @NotNull
            public final LastInputEditText et14;

            public final int mode;

            @NotNull
            public final TextView tvNext;

            /**
             * Receives the same views as the dialog, and the mode that picks the target field.
             */
            public OptionAdapter(@NotNull Context context, @NotNull LastInputEditText t9, @NotNull TextView t10, @NotNull LastInputEditText t11, @NotNull LastInputEditText t12, @NotNull TextView t13, @NotNull LastInputEditText t14, int mode, @NotNull TextView next) {
                super();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(t9, "t9");
                Intrinsics.checkNotNullParameter(t10, "t10");
                Intrinsics.checkNotNullParameter(t11, "t11");
                Intrinsics.checkNotNullParameter(t12, "t12");
                Intrinsics.checkNotNullParameter(t13, "t13");
                Intrinsics.checkNotNullParameter(t14, "t14");
                Intrinsics.checkNotNullParameter(next, "next");
                this.context = context;
                this.et9 = t9;
                this.tv10 = t10;
                this.et11 = t11;
                this.et12 = t12;
                this.tv13 = t13;
                this.et14 = t14;
                this.mode = mode;
                this.tvNext = next;
            }

            // Copies the picked option into the target field, then refreshes the next button
            public static final void onItemClick(OptionAdapter adapter, OptionViewHolder holder, OptionDialog dialog, View view) {
                // Mode 10 fills tv10 and mode 13 fills tv13; any other value writes nothing, but
                // the check below still runs and the dialog still closes.
                int mode = adapter.mode;
                if (mode != 10) {
                    if (mode == 13) {
                        adapter.tv13.setText(holder.getTv().getText().toString());
                    }
                } else {
                    adapter.tv10.setText(holder.getTv().getText().toString());
                }
                CharSequence sequence;
                CharSequence sequence1;
                // Same all-six non-empty rule as the four watchers. It runs here because setText
                // on tv10 or tv13 fires no watcher, since those views have none.
                if (String.valueOf(adapter.et9.getText()).length() != 0 && (sequence = adapter.tv10.getText().toString()) != null
                        && sequence.length() != 0 && String.valueOf(adapter.et11.getText()).length() != 0
                        && String.valueOf(adapter.et12.getText()).length() != 0
                        && (sequence1 = adapter.tv13.getText().toString()) != null && sequence1.length() != 0
                        && String.valueOf(adapter.et14.getText()).length() != 0) {
                    // Every field holds text, so tvNext becomes clickable with the yellow
                    // background and black text.
                    adapter.tvNext.setClickable(true);
                    adapter.tvNext.setBackground(adapter.context.getResources().getDrawable(R.drawable.shape_yellow_bac25));
                    adapter.tvNext.setTextColor(adapter.context.getResources().getColor(R.color.black));
                } else {
                    // At least one field is empty, so tvNext stays unclickable and gray. For
                    // example, picking tv10 while et14 is blank still leaves it disabled.
                    adapter.tvNext.setClickable(false);
                    adapter.tvNext.setBackground(adapter.context.getResources().getDrawable(R.drawable.shape_gray_db_bac25));
                    adapter.tvNext.setTextColor(adapter.context.getResources().getColor(R.color.gray90));
                }
                // Dismissed only after the button state is set, so the screen is already up to
                // date when the dialog closes.
                dialog.dismiss();
            }

            /**
             * Read live from the activity's list, which initData fills, so the count is five after
             * one initData call.
             */
            @Override
            public int getItemCount() {
                return RecordThreeAty.this.options.size();
            }

            /**
             * position runs from 0 to size minus 1 and indexes the options list directly.
             */
            @Override
            public void onBindViewHolder(@NotNull OptionViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // The row shows the option string; onItemClick later reads this text back from the
                // view, not from the list.
                holder.getTv().setText(RecordThreeAty.this.options.get(position));
                View view = holder.getTv();
                OptionDialog dialog = OptionDialog.this;
                OptionAdapter adapter = this;
                // A new listener is set on every bind, so a recycled holder always carries the
                // current adapter and dialog.
                view.setOnClickListener(clicked -> onItemClick(adapter, holder, dialog, clicked));
            }

            /**
             * viewType is ignored because every row uses the same layout.
             */
            @Override
            @NotNull
            public OptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView adds the row itself; passing parent
                // lets the row's layout params come from the list.
                ItemOptionBinding binding = ItemOptionBinding.inflate(LayoutInflater.from(this.context), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new OptionViewHolder(binding);
            }

            /**
             * Keeps the row's text view so binds and clicks need no view lookup.
             */
            public final class OptionViewHolder extends RecyclerView.ViewHolder {

                @NotNull
                public final TextView tv;

                /**
                 * The text view is taken once from the item binding; the check throws if the
                 * layout has no tv.
                 */
                public OptionViewHolder(@NotNull ItemOptionBinding itemBinding) {
                    super(itemBinding.getRoot());
                    Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
                    TextView tv = itemBinding.tv;
                    Intrinsics.checkNotNullExpressionValue(tv, "tv");
                    this.tv = tv;
                }

                /**
                 * Used both to set the row text on bind and to read it back on click.
                 */
                @NotNull
                public final TextView getTv() {
                    return this.tv;
                }
            }
        }
    }
}

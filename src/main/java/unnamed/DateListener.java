/*
 * Callback that receives a single Date through onDate.
 */
package unnamed;

import java.util.Date;

/**
 * 时间监听接口
 */
public interface DateListener {
    void onDate(Date date);
}

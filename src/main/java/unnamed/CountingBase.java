/*
 * Adds to BaseObject a public AtomicInteger, wip, that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CountingBase extends BaseObject {

    public final AtomicInteger wip = new AtomicInteger();

}

// Stand-in for the face-liveness SDK (com.dtf.face, a binary vendor library with camera and vendor server): receives the outcome of verify.
package com.dtf.face.api;

public interface IDTCallback {
    boolean response(DTResponse response);
}

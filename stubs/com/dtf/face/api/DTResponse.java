// Stand-in for the face-liveness SDK (com.dtf.face, a binary vendor library with camera and vendor server): the outcome of one liveness check (code 1000 = passed).
package com.dtf.face.api;

public class DTResponse {
    public int code;
    public String reason;
    public String msg;
    public String deviceToken;
    public String videoFilePath;
    public String faceDectectAttr;
    public byte[] bitmap;

    @Override
    public String toString() {
        return "DTResponse{code=" + code + ", reason='" + reason + "', msg='" + msg + "'}";
    }
}

package cn.nekocode.itempool;

public final class R {
    private R() {
    }
}

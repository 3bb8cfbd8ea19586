/*
 * Wraps one SimpleAddress, fixed at construction, and returns it from getAddress.
 */
package unnamed;

public final class AddressHolder {
    private final SimpleAddress address;

    public AddressHolder(SimpleAddress address) {
        this.address = address;
    }

    /**
     * 获取地址
     */
    public final SimpleAddress getAddress() {
        return address;
    }
}

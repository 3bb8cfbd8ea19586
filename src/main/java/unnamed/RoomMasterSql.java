/*
 * Builds the INSERT OR REPLACE statement that stores an identity hash under the fixed id 42. For
 * the hash abc it returns INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42,
 * 'abc').
 */
package unnamed;

public class RoomMasterSql {
    public static String identityHashInsert(String hash) {
        return new StringBuilder("INSERT OR REPLACE INTO ").append("room_master_table")
                .append(" (").append("id").append(",")
                .append("identity_hash")
                .append(") VALUES(")
                .append(42).append(", '").append(hash).append("')")
                .toString();
    }
}

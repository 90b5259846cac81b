package app.device;

public class TlvParser {
    /*
    records are laid out as <LEN> <TAG> <VAL>, where LEN counts the TAG byte plus the data;
    scanning stops at a zero length or at a record that would run past 31 bytes or past the end of the data
   */
    private static byte[] findByTag(int valid_tag, byte[] bytes) {
        int i = 0;
        int tlv_len_limit = 31;
        byte[] found_tlv = null;
        // Example: in {3, 1, 'a', 'b', 2, 2, 'c'} a search for tag 2 skips the first record to
        // offset 4 and returns {'c'}. A null result means the tag was absent or a malformed record
        // came before it.
        while (i + 1 < bytes.length) {
            int tlv_tag_len = (bytes[i] & 0xFF);
            int tlv_tag = (bytes[i + 1] & 0xFF); // only works with 1 byte tags at the moment
            // The 31 limit applies to the record's end offset, so no byte past the first 31 is
            // ever read.
            if (i + tlv_tag_len + 1 > tlv_len_limit || i + tlv_tag_len + 1 > bytes.length
                    || tlv_tag_len == 0) { //check for malformed tlv
                break;
            }
            if (valid_tag == tlv_tag) {
                tlv_tag_len--; //we don't want the entire TLV, we just want the data without the TAG
                found_tlv = new byte[tlv_tag_len];

                for (int j = 0; j < tlv_tag_len; j++) {
                    found_tlv[j] = bytes[i + 2 + j];
                }
                break;
            }
            i = i + tlv_tag_len + 1;
        }
        return found_tlv;
    }

    public static String findStringByTag (int tag, byte[] bytes) {
        byte[] result = findByTag(tag, bytes);
        // Bytes are decoded with the platform default charset. A record with a length of 1 gives
        // an empty string, not null.
        return (result !=null)? new String(result): null;
    }

}

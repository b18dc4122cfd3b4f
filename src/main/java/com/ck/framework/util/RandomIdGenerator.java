/*
 * Builds a 16-byte identifier from the current second, the low 32 bits of System.nanoTime and two
 * random ints. Each value is written big-endian, and the result is returned Base64-encoded.
 */
package com.ck.framework.util;

import java.util.Random;

public class RandomIdGenerator {
	public static String generateId(){		
		int timestamp = (int)(System.currentTimeMillis()/1000);
		int time = (int)(System.nanoTime());
		int rand = new Random().nextInt();
		int psid = new Random().nextInt();
		
		byte[] tt = intToBytes(timestamp);
		byte[] tt2 = intToBytes(time);
		byte[] rr = intToBytes(rand);
		byte[] pp = intToBytes(psid);
		byte[] rbuff= new byte[4*4];
		System.arraycopy(tt, 0, rbuff, 0, 4);
		System.arraycopy(tt2, 0, rbuff, 4, 4);
		System.arraycopy(rr, 0, rbuff, 8, 4);
		System.arraycopy(pp, 0, rbuff, 12, 4);
		return Base64Util.encode(rbuff);
	}
	private static byte[] intToBytes(int n)
	{
		byte[] b = new byte[4];
		// x % 256 is congruent to x modulo 256, so the byte cast keeps the low eight bits even for
		// negative n; 0x01020304 becomes {1, 2, 3, 4}.
		b[3] = (byte)(n%256);
		n >>= 8;
		b[2] = (byte)(n%256);
		n >>= 8;
		b[1] = (byte)(n%256);
		n >>= 8;
		b[0] = (byte)(n%256);
		return b;
	}
	private static byte[] writeIntToBytes(byte[] b, int n) {
		// Writes into the caller's array only when it has exactly four bytes; otherwise it returns
		// null and leaves the array untouched.
		if(b.length == 4) {
			b[3] = (byte)(n%256);
			n >>= 8;
			b[2] = (byte)(n%256);
			n >>= 8;
			b[1] = (byte)(n%256);
			n >>= 8;
			b[0] = (byte)(n%256);
		} else return null;
		return b;
	}
}

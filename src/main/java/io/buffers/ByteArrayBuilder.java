/*
 * Collects written bytes in memory as a chain of blocks. When the current block fills, it joins
 * completedBlocks and a new, larger block replaces it, so existing bytes are never copied on
 * growth.
 */
package io.buffers;

import java.io.OutputStream;
import java.util.LinkedList;

public final class ByteArrayBuilder extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public byte[] currentBlock;
    public int currentPosition;
    public final LinkedList completedBlocks = new LinkedList();
    /**
     * Total length of all blocks in completedBlocks; adding currentPosition gives the byte count
     * so far.
     */
    public int pastLength;

    public ByteArrayBuilder(byte[] initialBuffer, int currentPos) {
        currentBlock = initialBuffer;
        currentPosition = currentPos;
    }

    public final void allocateNextBlock() {
        int newPastLength = pastLength + currentBlock.length;
        // An int sum past Integer.MAX_VALUE wraps negative, which is how the limit is detected.
        if (newPastLength < 0) {
            throw new IllegalStateException("Maximum Java array size (2GB) exceeded by `ByteArrayBuilder`");
        }
        pastLength = newPastLength;

        // Next block is half the length so far, at least 1000 and at most 131072 bytes
        int halfPastLength = pastLength >> 1;
        int maybeNewBlockSize = Math.max(halfPastLength, 1000);
        // For example, a 500-byte first block gives pastLength 500 and a new block of 1000; once
        // pastLength reaches 300000, the half of 150000 is capped to 131072.
        int newBlockSize = (maybeNewBlockSize <= 131072) ? maybeNewBlockSize : 131072;

        completedBlocks.add(currentBlock);
        currentBlock = new byte[newBlockSize];
        currentPosition = 0;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(int b) {
        if (currentPosition >= currentBlock.length) {
            allocateNextBlock();
        }
        currentBlock[currentPosition++] = (byte) b;
    }

    @Override
    public final void write(byte[] b) {
        write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] b, int offset, int length) {
        // Copies what fits and allocates only while bytes remain, so a zero length never adds a
        // block.
        while (true) {
            int copyLength = Math.min(currentBlock.length - currentPosition, length);
            if (copyLength > 0) {
                System.arraycopy(b, offset, currentBlock, currentPosition, copyLength);
                offset += copyLength;
                currentPosition += copyLength;
                length -= copyLength;
            }
            if (length <= 0) {
                break;
            }
            allocateNextBlock();
        }
    }
}

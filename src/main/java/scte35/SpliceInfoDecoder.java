/*
 * Decodes one SCTE-35 splice info section from a metadata buffer into at most one splice command.
 * decode first makes sure the timestamp adjuster matches the frame's offset. It then reads the
 * fixed header with the bit reader while the byte reader skips the same bytes, and dispatches on
 * the command type: null, private, schedule, insert or time signal. Insert and time-signal times
 * pass through the adjuster to get playback positions. Both readers and the adjuster are fields
 * kept across calls, so all calls on one instance share that state.
 */
package scte35;

import androidx.media3.common.util.ParsableBitArray;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInfoDecoder extends SimpleMetadataDecoder {
   /**
    * Byte-level reader that parses every command body after the header.
    */
   public final ParsableByteArray byteReader = new ParsableByteArray();
   /**
    * Null until the first decode; replaced whenever a frame's offset differs from the stored one.
    */
   public TimestampAdjuster timestampAdjuster;
   /**
    * Bit-level reader used only for the header fields.
    */
   public final ParsableBitArray bitReader = new ParsableBitArray();

   @Override
   public final Metadata decode(MetadataInputBuffer header, ByteBuffer data) {
      // Recreate the adjuster when there is none or the sample offset changed.
      TimestampAdjuster adjuster = this.timestampAdjuster;
      // Read inside a block synchronized on the adjuster; 0 is only a placeholder when there is
      // none, since the null check below forces a new adjuster anyway.
      long currentOffset = 0L;
      if (adjuster != null) {
         synchronized (adjuster) {
            currentOffset = adjuster.getTimestampOffsetUs();
         }
      }

      // For example, an adjuster holding offset 0 and a frame whose offsetUs is 5000 cause a new
      // adjuster, seeded with timeUs minus 5000.
      if (adjuster == null || header.subsampleOffsetUs != currentOffset) {
         adjuster = this.timestampAdjuster = new TimestampAdjuster(header.timeUs);
         adjuster.adjustSampleTimestamp(header.timeUs - header.subsampleOffsetUs);
      }

      // array() throws for a buffer without an accessible backing array; only the limit, not the
      // position, is handed to the readers.
      final byte[] bytes = data.array();
      final int limit = data.limit();
      ParsableByteArray reader = this.byteReader;
      reader.reset(bytes, limit);
      ParsableBitArray bits = this.bitReader;
      bits.reset(bytes, limit);
      bits.skipBits(39);
      // The single high bit is shifted above the 32 low bits to form a 33-bit value.
      final long ptsAdjustment = ((long) bits.readBits(1) << 32) | (bits.readBits(32) & 0xFFFFFFFFL);
      bits.skipBits(20);
      final int sectionLength = bits.readBits(12);
      final int commandType = bits.readBits(8);
      // The header is 39+1+32+20+12+8 = 112 bits, exactly 14 bytes, so this keeps the byte reader
      // aligned with what the bit reader consumed.
      reader.skipBytes(14);
      SpliceCommand command;
      if (commandType == 0) {
         // Null command
         command = new SpliceNullCommand();
      } else if (commandType == 255) {
         // Private command: identifier followed by the remaining section bytes
         long identifier = reader.readUnsignedInt();
         // The length field counts the 4 identifier bytes, so they are subtracted; a length under
         // 4 goes negative and yields no command.
         int payloadLength = sectionLength - 4;
         // 14 header bytes and the 4-byte identifier precede the payload.
         if (payloadLength < 0 || payloadLength > limit - 18) {
            // An out-of-range length gives no command instead of reading past the data; for
            // example, a limit of 30 allows at most 12 payload bytes.
            command = null;
         } else {
            byte[] payload = new byte[payloadLength];
            reader.readBytes(payload, 0, payloadLength);
            command = new PrivateCommand(identifier, payload, ptsAdjustment);
         }
      } else if (commandType == 4) {
         // Schedule command
         int eventCount = reader.readUnsignedByte();
         ArrayList events = new ArrayList(eventCount);

         for (int eventIndex = 0; eventIndex < eventCount; ++eventIndex) {
            long eventId = reader.readUnsignedInt();
            // Only the top bit of this byte carries the cancel flag.
            boolean cancelled = (reader.readUnsignedByte() & 128) != 0;
            ArrayList components = new ArrayList();
            long spliceTime;
            long durationUs;
            boolean outOfNetwork;
            boolean programSplice;
            boolean autoReturn;
            int programId;
            int availNum;
            int availsExpected;
            // A cancelled event has no further fields in the stream, so the else branch fills in
            // defaults.
            if (!cancelled) {
               int flags = reader.readUnsignedByte();
               outOfNetwork = (flags & 128) != 0;
               programSplice = (flags & 64) != 0;
               boolean hasDuration = (flags & 32) != 0;
               if (programSplice) {
                  // Schedule times are taken as raw 32-bit values, unlike insert times, which go
                  // through readPts.
                  spliceTime = reader.readUnsignedInt();
               } else {
                  // The constant marks an absent time, used throughout for missing times and
                  // durations.
                  spliceTime = C.TIME_UNSET;
               }

               // Components are read only for non-program splices; otherwise the empty list
               // created above is kept.
               if (!programSplice) {
                  int componentCount = reader.readUnsignedByte();
                  components = new ArrayList(componentCount);

                  for (int componentIndex = 0; componentIndex < componentCount; ++componentIndex) {
                     int componentTag = reader.readUnsignedByte();
                     long componentTime = reader.readUnsignedInt();
                     components.add(new SpliceComponent(componentTag, componentTime));
                  }
               }

               if (hasDuration) {
                  long durationByte = reader.readUnsignedByte();
                  autoReturn = (durationByte & 128L) != 0L;
                  // Bit 0 of the flag byte is the top bit of a 33-bit 90 kHz tick count;
                  // multiplying before dividing keeps precision, e.g. 90000 ticks become 1000000
                  // microseconds.
                  durationUs = ((durationByte & 1L) << 32 | reader.readUnsignedInt()) * 1000L / 90L;
               } else {
                  durationUs = C.TIME_UNSET;
                  autoReturn = false;
               }

               // These three fields follow every non-cancelled event whatever its flags, so their
               // reads must come last.
               programId = reader.readUnsignedShort();
               availNum = reader.readUnsignedByte();
               availsExpected = reader.readUnsignedByte();
            } else {
               spliceTime = C.TIME_UNSET;
               durationUs = C.TIME_UNSET;
               outOfNetwork = false;
               programSplice = false;
               autoReturn = false;
               programId = 0;
               availNum = 0;
               availsExpected = 0;
            }

            events.add(new SpliceScheduleEvent(eventId, cancelled, outOfNetwork, programSplice, components, spliceTime, autoReturn, durationUs, programId, availNum, availsExpected));
         }

         command = new SpliceScheduleCommand(events);
      } else if (commandType == 5) {
         // Insert command
         TimestampAdjuster insertAdjuster = this.timestampAdjuster;
         long eventId = reader.readUnsignedInt();
         boolean cancelled = (reader.readUnsignedByte() & 128) != 0;
         List componentEvents = Collections.emptyList();
         long spliceTime;
         // Starts as absent so the no-duration branch can leave it untouched.
         long durationUs = C.TIME_UNSET;
         boolean outOfNetwork;
         boolean programSplice;
         boolean immediate;
         boolean autoReturn;
         int programId;
         int availNum;
         int availsExpected;
         if (!cancelled) {
            int flags = reader.readUnsignedByte();
            outOfNetwork = (flags & 128) != 0;
            programSplice = (flags & 64) != 0;
            boolean hasDuration = (flags & 32) != 0;
            immediate = (flags & 16) != 0;
            // Immediate splices carry no splice time in the stream, so nothing is read.
            if (programSplice && !immediate) {
               spliceTime = TimeSignalCommand.readPts(ptsAdjustment, reader);
            } else {
               spliceTime = C.TIME_UNSET;
            }

            if (!programSplice) {
               int componentCount = reader.readUnsignedByte();
               ArrayList components = new ArrayList(componentCount);

               for (int componentIndex = 0; componentIndex < componentCount; ++componentIndex) {
                  int componentTag = reader.readUnsignedByte();
                  long componentTime;
                  if (!immediate) {
                     // Read as a PTS shifted by the header adjustment, except for immediate
                     // splices.
                     componentTime = TimeSignalCommand.readPts(ptsAdjustment, reader);
                  } else {
                     componentTime = C.TIME_UNSET;
                  }

                  // Each component keeps its raw time, its tag and the time adjusted by the same
                  // adjuster as the main splice time.
                  components.add(new SpliceEvent(componentTime, componentTag, insertAdjuster.adjustTsTimestamp(componentTime)));
               }

               // Replaces the immutable empty list only when the stream held components.
               componentEvents = components;
            }

            if (hasDuration) {
               long durationByte = reader.readUnsignedByte();
               autoReturn = (durationByte & 128L) != 0L;
               durationUs = ((durationByte & 1L) << 32 | reader.readUnsignedInt()) * 1000L / 90L;
            } else {
               autoReturn = false;
            }

            programId = reader.readUnsignedShort();
            availNum = reader.readUnsignedByte();
            availsExpected = reader.readUnsignedByte();
         } else {
            spliceTime = C.TIME_UNSET;
            durationUs = C.TIME_UNSET;
            outOfNetwork = false;
            programSplice = false;
            immediate = false;
            autoReturn = false;
            programId = 0;
            availNum = 0;
            availsExpected = 0;
         }

         // Both the raw splice time and its adjusted playback position are stored.
         command = new SpliceInsertCommand(eventId, cancelled, outOfNetwork, programSplice, immediate, spliceTime, insertAdjuster.adjustTsTimestamp(spliceTime), componentEvents, autoReturn, durationUs, programId, availNum, availsExpected);
      } else if (commandType == 6) {
         // Time signal command
         TimestampAdjuster signalAdjuster = this.timestampAdjuster;
         long ptsTime = TimeSignalCommand.readPts(ptsAdjustment, reader);
         long playbackPositionUs = signalAdjuster.adjustTsTimestamp(ptsTime);
         command = new TimeSignalCommand(ptsTime, playbackPositionUs);
      } else {
         // Any other command type is not decoded and produces an empty result.
         command = null;
      }

      // A null command gives a result with no entries; otherwise a one-element entry array wraps
      // the command.
      return command == null ? new Metadata() : new Metadata(new Metadata.Entry[]{command});
   }
}

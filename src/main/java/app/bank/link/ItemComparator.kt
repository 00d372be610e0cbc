/*
 * Supplies many orderings through one Comparator, with the kind given at construction picking the
 * case. Each case casts both arguments to the type it expects, so an instance must only sort
 * values of that type or a ClassCastException follows. Several cases pass b's field to compareValues
 * before a's, the reverse of case 19, which passes a's key first.
 */
package app.bank.link

import android.hardware.Camera
import android.util.Size
import android.view.View
import androidx.recyclerview.widget.s_2
import androidx.recyclerview.widget.y_2
import indexing.IndexedEntry
import keyed.KeyedItem
import pair.IntPair
import position.PositionedItem
import priority.PriorityItem
import ranking.RankedItem
import textvision.TextRecognitionConfig
import androidx.core.view.ViewCompat
import viewcompat.ViewRegistry
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel

	class ItemComparator(private val kind: Int) : Comparator<Any?> {
		override fun compare(a: Any?, b: Any?): Int = when (kind) {
			0 -> compareValues((b as BankModel).isDirectBank, (a as BankModel).isDirectBank)
			1 -> (a as View).top - (b as View).top
			2 -> (a as IntArray)[0] - (b as IntArray)[0]
			3 -> compareValues((b as ContactModel).isHaveAccount(), (a as ContactModel).isHaveAccount())
			4 -> compareValues((b as DetailBillModel).isCanPayment(), (a as DetailBillModel).isCanPayment())
			5 -> {
				val size = a as Size
				val otherSize = b as Size
				compareValues(size.width * size.height, otherSize.width * otherSize.height)
			}
			6 -> {
				// read only to initialize the holder class
				TextRecognitionConfig.mapping
				((a as Map.Entry<*, *>).value as Int).compareTo((b as Map.Entry<*, *>).value as Int)
			}
			7 -> {
				val left = a as IntPair
				val right = b as IntPair
				requireNotNull(left)
				requireNotNull(right)
				// Orders by first, then by second; for example, (2,5) against (2,3) has equal
				// firsts and 5 > 3, so the result is 1.
				if (left.first != right.first) {
					if (left.first < right.first) -1 else 1
				} else if (left.second == right.second) {
					0
				} else if (left.second < right.second) -1 else 1
			}
			8 -> {
				val left = a as s_2
				val right = b as s_2
				val delta = left.a - right.a
				if (delta == 0) left.b - right.b else delta
			}
			9 -> {
				val left = a as y_2
				val right = b as y_2
				// Items with a null d sort after those with one. Next, items whose a is true come
				// first, then larger b comes first, then smaller c comes first.
				if ((left.d == null) != (right.d == null)) {
					if (left.d == null) 1 else -1
				} else if (left.a != right.a) {
					if (left.a) -1 else 1
				} else {
					val delta = right.b - left.b
					if (delta != 0) delta else left.c - right.c
				}
			}
			10 -> (a as PositionedItem).position - (b as PositionedItem).position
			11 -> (a as Long).compareTo(b as Long)
			12 -> Integer.compare((a as IndexedEntry).index, (b as IndexedEntry).index)
			13 -> (a as RankedItem).rank - (b as RankedItem).rank
			14 -> {
				val left = (a as PriorityItem).priority
				val right = (b as PriorityItem).priority
				if (left != right) (if (left > right) 1 else -1) else 0
			}
			15 -> compareValues((b as SourceResponseModel).isDirectBank, (a as SourceResponseModel).isDirectBank)
			16 -> {
				// read only to initialize the holder class
				ViewRegistry.viewMap
				val firstZ = ViewCompat.getZ(a as View)
				val secondZ = ViewCompat.getZ(b as View)
				// Higher Z sorts first, so a view at Z 8 comes before one at Z 2.
				if (firstZ > secondZ) -1 else if (firstZ < secondZ) 1 else 0
			}
			17 -> compareValues((b as SourceResponseModel).isSkyPoint, (a as SourceResponseModel).isSkyPoint)
			18 -> compareValues((b as TransactionModel).getFormatDate(), (a as TransactionModel).getFormatDate())
			19 -> compareValues((a as KeyedItem).key, (b as KeyedItem).key)
			20 -> {
				val size = a as Camera.Size
				val otherSize = b as Camera.Size
				// Sorts by area, largest first: 640x480 (307200) against 1280x720 (921600) gives
				// 1, so the smaller size follows.
				Integer.compare(otherSize.height * otherSize.width, size.height * size.width)
			}
			else -> {
				val first = a as IntArray
				val second = b as IntArray
				// Sorts by index 1 descending, then by index 0 descending; [3,7] against [1,9]
				// gives compare(9, 7) = 1, so [1,9] comes first.
				val compare = Integer.compare(second[1], first[1])
				if (compare == 0) Integer.compare(second[0], first[0]) else compare
			}
		}
	}

/*
 * Keeps the cards, conversion result, energy unit and flags of DorroRixViewModel.buildCards across
 * suspensions. On resume, invokeSuspend saves the result, sets the sign bit of label to mark a
 * resumed call, and re-enters buildCards with a null first argument, so the saved fields carry all
 * state.
 */
package app.dorrorix;

import android.content.Context;

import cards.CardSet;
import cards.DetailCard;
import cards.ExtraCard;
import cards.FooterCard;
import cards.HeaderCard;
import cards.InfoCard;
import cards.NoteCard;
import cards.PrimaryCard;
import cards.SecondaryCard;
import cards.SummaryCard;

import com.jalrezo.masterapp.enums.EnergyUnit;

import conversion.ConversionResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConvertContinuation extends ContinuationImpl {
    public PrimaryCard primaryCard;
    public SecondaryCard secondaryCard;
    public DetailCard detailCard;
    public DorroRixViewModel viewModel;
    public Context context;
    public Continuation completion;
    public ConversionResult conversionResult;
    public SummaryCard summaryCard;
    public EnergyUnit energyUnit;
    public ExtraCard extraCard;
    public CardSet cardSet;
    public InfoCard infoCard;
    public NoteCard noteCard;
    public HeaderCard headerCard;
    public FooterCard footerCard;
    public boolean useZalveza;
    public Object suspendResult;
    /**
     * Step index of buildCards; invokeSuspend sets its sign bit before re-entering.
     */
    public int label;
    public final DorroRixViewModel calculator;

    /**
     * The completion is the caller's continuation; calculator is the view model whose buildCards
     * is re-entered.
     */
    public ConvertContinuation(DorroRixViewModel calculator, ContinuationImpl continuation) {
        super(continuation);
        this.calculator = calculator;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.suspendResult = result;
        label |= Integer.MIN_VALUE;
        return this.calculator.buildCards(null, this);
    }
}

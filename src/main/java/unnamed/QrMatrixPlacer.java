package unnamed;

import java.util.Arrays;

/**
 * Модуль для последовательной расстановки кодовых слов в матрице.
 */
public class QrMatrixPlacer {

    // Кодовые слова, которые будут размещены в матрице.
    private final CharSequence codewords;

    // Ширина (число столбцов) матрицы.
    private final int width;

    // Высота (число строк) матрицы.
    private final int height;

    // Матрица значений ячеек. Значение ячейки может быть:
    // 0 (белая); 1 (чёрная); -1 (незанятая).
    // Данные хранятся построчно.
    private final byte[] cells;

    /**
     * All cells start at -1 (free), so placeAll can tell unplaced cells from light (0) and dark
     * (1) ones.
     */
    public QrMatrixPlacer(final CharSequence codewords, final int width, final int height) {
        this.codewords = codewords;
        this.width = width;
        this.height = height;
        cells = new byte[width * height];
        Arrays.fill(cells, (byte) -1);
    }

    /**
     * Размещение кодового слова в специальном угле A.
     *
     * @param ci индекс кодового слова
     */
    private void placeCornerA(final int ci) {
        // Corner patterns take one codeword index each and put its eight bits at fixed edge cells,
        // not in the usual block.
        placeBit(height - 1, 0, ci, 1);
        placeBit(height - 1, 1, ci, 2);
        placeBit(height - 1, 2, ci, 3);
        placeBit(0, width - 2, ci, 4);
        placeBit(0, width - 1, ci, 5);
        placeBit(1, width - 1, ci, 6);
        placeBit(2, width - 1, ci, 7);
        placeBit(3, width - 1, ci, 8);
    }

    /**
     * Размещение кодового слова в специальном угле B.
     *
     * @param ci индекс кодового слова
     */
    private void placeCornerB(final int ci) {
        placeBit(height - 3, 0, ci, 1);
        placeBit(height - 2, 0, ci, 2);
        placeBit(height - 1, 0, ci, 3);
        placeBit(0, width - 4, ci, 4);
        placeBit(0, width - 3, ci, 5);
        placeBit(0, width - 2, ci, 6);
        placeBit(0, width - 1, ci, 7);
        placeBit(1, width - 1, ci, 8);
    }

    /**
     * Размещение кодового слова в специальном угле C.
     *
     * @param ci индекс кодового слова
     */
    private void placeCornerC(final int ci) {
        placeBit(height - 3, 0, ci, 1);
        placeBit(height - 2, 0, ci, 2);
        placeBit(height - 1, 0, ci, 3);
        placeBit(0, width - 2, ci, 4);
        placeBit(0, width - 1, ci, 5);
        placeBit(1, width - 1, ci, 6);
        placeBit(2, width - 1, ci, 7);
        placeBit(3, width - 1, ci, 8);
    }

    /**
     * Размещение кодового слова в специальном угле D.
     *
     * @param ci индекс кодового слова
     */
    private void placeCornerD(final int ci) {
        placeBit(height - 1, 0, ci, 1);
        placeBit(height - 1, width - 1, ci, 2);
        placeBit(0, width - 3, ci, 3);
        placeBit(0, width - 2, ci, 4);
        placeBit(0, width - 1, ci, 5);
        placeBit(1, width - 3, ci, 6);
        placeBit(1, width - 2, ci, 7);
        placeBit(1, width - 1, ci, 8);
    }

    /**
     * Проверка на заполненность ячейки (x, y).
     *
     * @param x Координта X
     * @param y Координата Y
     * @return Если ячейка свободна, возвращает <code>false</code>
     */
    private boolean isOccupied(final int x, final int y) {
        // Both 0 and 1 count as occupied; only the initial -1 means free.
        return cells[y * width + x] >= 0;
    }

    /**
     * Заполнение ячейки (x, y) из матрицы в соответствии со значением, указанным в кодовом слове.
     *
     * @param column             номер столбца (x)
     * @param row                номер строки (y)
     * @param codewordIndex      индекс в массиве кодого слова
     * @param bitIndexStartingAt номер бита (1–8) в кодовом слове
     */
    private void placeBit(int row, int column, final int codewordIndex, final int bitIndexStartingAt) {
        // Out-of-range positions wrap: a negative row moves to the bottom edge and shifts the
        // column. Example: height 10 gives 4 - 14 % 8 = -2.
        if (row < 0) {
            row += height;
            column += 4 - (height + 4) % 8;
        }
        // Checked after the row wrap, because that wrap can push the column below zero.
        if (column < 0) {
            column += width;
            row += 4 - (width + 4) % 8;
        }
        // Установка цвета ячейки в соответствии со значением в кодовом слове на позиции bitIndexStartingAt.
        setCell(column, row, (codewords.charAt(codewordIndex) & (1 << (8 - bitIndexStartingAt))) != 0);
    }

    /**
     * Отметить ячейку (x, y), как тёмную или нет.
     *
     * @param column X
     * @param row    Y
     * @param dark   если <code>true</code>, ячейка будет чёрной
     */
    private void setCell(final int column, final int row, final boolean dark) {
        cells[row * width + column] = (byte) (dark ? 1 : 0);
    }

    /**
     * Размещение восьми битов кодового слова в блоке, правый нижний угол которого — (l2, row).
     *
     * @param row   Y
     * @param l2    номер столбца X
     * @param codewordNum     индекс в codewords
     */
    private void placeCodewordBits(final int row, final int l2, final int codewordNum) {
        // Eight cells over rows row-2..row and columns l2-2..l2. The top-right cell is left out;
        // bits run left to right, top to bottom.
        final int l1 = l2 - 1;
        placeBit(row - 2, l2 - 2, codewordNum, 1);
        placeBit(row - 2, l1, codewordNum, 2);
        placeBit(row - 1, l2 - 2, codewordNum, 3);
        placeBit(row - 1, l1, codewordNum, 4);
        placeBit(row - 1, l2, codewordNum, 5);
        placeBit(row, l2 - 2, codewordNum, 6);
        placeBit(row, l1, codewordNum, 7);
        placeBit(row, l2, codewordNum, 8);
    }

    /**
     * Какие пиксели тёмные?
     *
     * @param column coordinate
     * @param row coordinate
     * @return <code>true</code> if the pixel is dark in the matrix
     */
    public final boolean isDark(final int column, final int row) {
        // Free cells (-1) read as light.
        return cells[row * width + column] == 1;
    }

    /**
     * Заполнение матрицы кодовыми словами диагональными проходами.
     */
    public final void placeAll() {
        // Индекс на массиве codewords
        int i = 0;
        // Начальная позиция
        int row = 4;
        // Starting at row 4, column 0, each pass runs one diagonal up-right, then one down-left.
        int l2 = 0;
        // Corner checks run before each pair of sweeps, and each one consumes the next codeword.
        do {
            // Специальный угол
            if ((row == height) && (l2 == 0)) {
                placeCornerA(i++);
            }
            // Специальный угол
            if ((row == height - 2) && (l2 == 0) && (width % 4 != 0)) {
                // This condition and the next cannot both hold, since width % 8 == 4 implies width
                // % 4 == 0.
                placeCornerB(i++);
            }
            // Специальный угол
            if ((row == height - 2) && (l2 == 0) && (width % 8 == 4)) {
                placeCornerC(i++);
            }
            // Специальный угол
            if ((row == height + 4) && (l2 == 2) && (width % 8 == 0)) {
                placeCornerD(i++);
            }
            // Проход по диагонали вверх и вправо
            do {
                // Positions outside the matrix or already filled by a corner or wrapped bits are
                // skipped without using a codeword.
                if (row < height && l2 >= 0 && !isOccupied(l2, row)) {
                    placeCodewordBits(row, l2, i++);
                }
                row -= 2;
                l2 += 2;
            } while (row >= 0 && l2 < width);
            // Moves to the start of the next diagonal; the down-left pass below is shifted the
            // same way.
            row++;
            l2 += 3;
            // Проход по диагонали вниз и влево
            do {
                if (row >= 0 && l2 < width && !isOccupied(l2, row)) {
                    placeCodewordBits(row, l2, i++);
                }
                row += 2;
                l2 -= 2;
            } while (row < height && l2 >= 0);
            row += 3;
            l2++;
        } while (row < height || l2 < width);

        // Если правый нижний угол остался незаполненным, в нём ставится фиксированный узор.
        if (!isOccupied(width - 1, height - 1)) {
            setCell(width - 1, height - 1, true);
            // Only the two diagonal cells are set. The other two stay free, so isDark reports them
            // light.
            setCell(width - 2, height - 2, true);
        }
    }
}
